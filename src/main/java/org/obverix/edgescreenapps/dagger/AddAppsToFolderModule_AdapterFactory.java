/*
 * Wraps AddAppsToFolderModule.adapter as a provider: get() takes an icon pack from the held
 * provider and passes it, with the held module, to the static adapter(). Both are set once in the
 * constructor, and create() simply calls that constructor.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

/**
 * Supplies the check box adapter through AddAppsToFolderModule.adapter. Nothing is cached here,
 * so each get() builds a new adapter unless the component scopes the binding.
 */
public final class AddAppsToFolderModule_AdapterFactory implements Factory<ItemsListWithCheckBoxAdapter> {
  private final AddAppsToFolderModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public AddAppsToFolderModule_AdapterFactory(
      AddAppsToFolderModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListWithCheckBoxAdapter get() {
    // A new call to the icon pack provider is made for each adapter, so no pack is kept between
    // calls.
    return adapter(module, iconPackProvider.get());
  }

  public static AddAppsToFolderModule_AdapterFactory create(
      AddAppsToFolderModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new AddAppsToFolderModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListWithCheckBoxAdapter adapter(
      AddAppsToFolderModule instance, IconPackManager.IconPack iconPack) {
    // checkNotNullFromProvides throws a NullPointerException if the module's adapter method
    // returns null, so no null adapter is handed out.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
