/*
 * Supplies the ItemsListAdapter for ChooseActionDialogModule. Each get() pulls an icon pack from
 * the provider and forwards it to the module. Through the static helpers, callers can create the
 * factory or produce an adapter from a module and icon pack they already have.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseActionDialogModule_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseActionDialogModule module;

  /**
   * The provider is queried on every get(); this class does not cache the icon pack.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseActionDialogModule_AdapterFactory(
      ChooseActionDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // The icon pack is resolved before the module runs, so an exception from the provider stops
    // the call before any adapter is built.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseActionDialogModule_AdapterFactory create(
      ChooseActionDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseActionDialogModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(
      ChooseActionDialogModule instance, IconPackManager.IconPack iconPack) {
    // Turns a null from the module into an exception, so a null adapter is never injected.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
