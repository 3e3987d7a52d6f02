/*
 * Supplies an ItemsListAdapter for ChooseContactDialogModule. Each get() pulls an icon pack from
 * the provider and hands it to the module's adapter method. Static helpers let callers create the
 * factory, or get an adapter directly from a module and icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseContactDialogModule_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseContactDialogModule module;

  /**
   * Invoked on every get(); this class keeps no icon pack of its own.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseContactDialogModule_AdapterFactory(
      ChooseContactDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // Since nothing is cached here, repeated calls ask the module to build a new adapter each
    // time.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseContactDialogModule_AdapterFactory create(
      ChooseContactDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseContactDialogModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(
      ChooseContactDialogModule instance, IconPackManager.IconPack iconPack) {
    // Converts a null returned by the module into an exception so that null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
