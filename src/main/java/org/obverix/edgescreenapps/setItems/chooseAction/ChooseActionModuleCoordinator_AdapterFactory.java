/*
 * Produces the ItemsListAdapter for the choose-action screen by passing an icon pack to the
 * module's adapter method.
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseActionModuleCoordinator_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseActionModuleCoordinator module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseActionModuleCoordinator_AdapterFactory(ChooseActionModuleCoordinator module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // The icon pack is fetched from its provider on every call, so any caching depends on how that
    // provider was wrapped.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseActionModuleCoordinator_AdapterFactory create(
      ChooseActionModuleCoordinator module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseActionModuleCoordinator_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(ChooseActionModuleCoordinator instance, IconPackManager.IconPack iconPack) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // adapter handed out is never null.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
