/*
 * Fills the injected fields of a collection-setting view from three providers. injectMembers calls
 * each provider once, in a fixed order. The presenter goes through the base activity injector's
 * setter, while the adapter and icon pack are assigned directly. The static setters let a caller
 * that already holds an instance set that one field without a provider.
 */
package org.obverix.edgescreenapps.base.collectionSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.base.SlotsAdapter;

public final class BaseCollectionSettingView_MembersInjector<T, P extends BaseCollectionSettingPresenter>
    implements MembersInjector<BaseCollectionSettingView<T, P>> {
  /**
   * Source of the presenter, which is stored on the base activity rather than on this view class.
   */
  private final Provider<P> presenterProvider;

  private final Provider<SlotsAdapter> adapterProvider;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public BaseCollectionSettingView_MembersInjector(
      Provider<P> presenterProvider,
      Provider<SlotsAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  public static <T, P extends BaseCollectionSettingPresenter> MembersInjector<
      BaseCollectionSettingView<T, P>> create(
          Provider<P> presenterProvider,
          Provider<SlotsAdapter> adapterProvider,
          Provider<IconPackManager.IconPack> iconPackProvider) {
    return new BaseCollectionSettingView_MembersInjector<T, P>(
        presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(BaseCollectionSettingView<T, P> instance) {
    // The presenter lives on the base activity, so its injector's static setter assigns it. The
    // adapter and icon pack follow, and each get() call happens once per injection.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectIconPack(instance, iconPackProvider.get());
  }

  /**
   * This writes the field directly, which compiles only because adapter is not private and is
   * visible from this package.
   */
  public static <T, P extends BaseCollectionSettingPresenter> void injectAdapter(
      BaseCollectionSettingView<T, P> instance, SlotsAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Like injectAdapter, this assigns the icon pack straight onto the instance with no provider
   * involved.
   */
  public static <T, P extends BaseCollectionSettingPresenter> void injectIconPack(
      BaseCollectionSettingView<T, P> instance, IconPackManager.IconPack iconPack) {
    instance.iconPack = iconPack;
  }
}
