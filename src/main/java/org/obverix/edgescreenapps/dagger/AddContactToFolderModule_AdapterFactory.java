/*
 * Wraps AddContactToFolderModule.adapter as a provider: get() pulls an icon pack from the held
 * provider and passes it, with the held module, to the static adapter(). Both are fixed at
 * construction, and create() only calls the constructor.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

/**
 * Supplies the check box adapter through AddContactToFolderModule.adapter. Nothing is cached here,
 * so each get() builds a new adapter unless the component scopes the binding.
 */
public final class AddContactToFolderModule_AdapterFactory implements Factory<ItemsListWithCheckBoxAdapter> {
  private final AddContactToFolderModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public AddContactToFolderModule_AdapterFactory(
      AddContactToFolderModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListWithCheckBoxAdapter get() {
    // The icon pack is requested anew on every call; whether it is the same pack each time is up
    // to the provider.
    return adapter(module, iconPackProvider.get());
  }

  public static AddContactToFolderModule_AdapterFactory create(
      AddContactToFolderModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new AddContactToFolderModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListWithCheckBoxAdapter adapter(
      AddContactToFolderModule instance, IconPackManager.IconPack iconPack) {
    // checkNotNullFromProvides throws a NullPointerException when the module's adapter method
    // returns null, so that failure shows up here instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
