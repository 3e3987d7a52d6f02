/*
 * Fills the injectable fields of a FolderSettingView from three providers. The presenter goes
 * through the base activity's injector, while the adapter and icon pack are assigned straight to
 * the view's fields. Callers build the injector with create and then call injectMembers on an
 * existing view. Each call asks every provider for a value again.
 */
package org.obverix.edgescreenapps.folderSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsRealmAdapter;

public final class FolderSettingView_MembersInjector implements MembersInjector<FolderSettingView> {
  private final Provider<FolderSettingPresenter> presenterProvider;

  private final Provider<ItemsRealmAdapter> adapterProvider;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public FolderSettingView_MembersInjector(Provider<FolderSettingPresenter> presenterProvider,
      Provider<ItemsRealmAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  public static MembersInjector<FolderSettingView> create(
      Provider<FolderSettingPresenter> presenterProvider,
      Provider<ItemsRealmAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new FolderSettingView_MembersInjector(presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(FolderSettingView instance) {
    // The presenter field belongs to the base class, so it is set through that class's static
    // helper. The order is presenter, then adapter, then icon pack.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectIconPack(instance, iconPackProvider.get());
  }

  /**
   * This is a plain field assignment with no null check. It is static so a component can inject an
   * adapter it already holds without building this injector.
   */
  public static void injectAdapter(FolderSettingView instance, ItemsRealmAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectIconPack(FolderSettingView instance, IconPackManager.IconPack iconPack) {
    instance.iconPack = iconPack;
  }
}
