/*
 * Produces an ItemsListAdapter through ChooseActionExansionModule. Each get() takes a fresh icon
 * pack from the provider and hands it to the module's adapter method. Two static methods let
 * callers build the factory, or get an adapter directly from a module and icon pack without an
 * instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseActionExansionModule_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseActionExansionModule module;

  /**
   * Consulted on each get(); no icon pack is kept between calls.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseActionExansionModule_AdapterFactory(
      ChooseActionExansionModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // Nothing is memoised here, so every call makes the module build another adapter unless this
    // factory is wrapped by something that caches.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseActionExansionModule_AdapterFactory create(
      ChooseActionExansionModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseActionExansionModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(
      ChooseActionExansionModule instance, IconPackManager.IconPack iconPack) {
    // A null from the module raises an exception at this point instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
