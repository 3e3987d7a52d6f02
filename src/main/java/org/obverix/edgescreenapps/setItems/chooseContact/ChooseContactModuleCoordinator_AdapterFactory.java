/*
 * Supplies Dagger with the contact chooser's list adapter by calling the
 * ChooseContactModuleCoordinator module with an icon pack taken from a provider. get() reads the
 * provider and then calls the static adapter(). Code that already has an icon pack can call
 * adapter() directly and skip the provider.
 */
package org.obverix.edgescreenapps.setItems.chooseContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseContactModuleCoordinator_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseContactModuleCoordinator module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseContactModuleCoordinator_AdapterFactory(
      ChooseContactModuleCoordinator module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // A new icon pack is requested on each call. Whether the same pack or adapter is reused
    // depends on how the provider is wrapped; the injector uses DoubleCheck.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseContactModuleCoordinator_AdapterFactory create(
      ChooseContactModuleCoordinator module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseContactModuleCoordinator_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(ChooseContactModuleCoordinator instance,
      IconPackManager.IconPack iconPack) {
    // Turns a null adapter from the module into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
