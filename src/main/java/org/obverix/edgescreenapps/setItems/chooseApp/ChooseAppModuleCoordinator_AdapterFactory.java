/*
 * Supplies Dagger with the app chooser's list adapter by asking the ChooseAppModuleCoordinator
 * module to build one around an icon pack taken from a provider. The instance get() and the static
 * adapter() take the same path, so a caller that already holds an icon pack can skip the provider.
 */
package org.obverix.edgescreenapps.setItems.chooseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseAppModuleCoordinator_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseAppModuleCoordinator module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseAppModuleCoordinator_AdapterFactory(
      ChooseAppModuleCoordinator module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // Asks for the icon pack on every call. The injector wraps this factory in DoubleCheck, so the
    // module builds the adapter only once per injector.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseAppModuleCoordinator_AdapterFactory create(ChooseAppModuleCoordinator module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseAppModuleCoordinator_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(ChooseAppModuleCoordinator instance, IconPackManager.IconPack iconPack) {
    // If the module returns null, this throws a NullPointerException here instead of passing null
    // on to the fragment.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
