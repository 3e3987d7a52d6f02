/*
 * Builds the ItemsListAdapter for ChooseAppDialogModule. Every get() resolves an icon pack through
 * the provider and forwards it to the module. The static create and adapter methods let callers
 * build the factory or obtain an adapter without holding a factory instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseAppDialogModule_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseAppDialogModule module;

  /**
   * Asked again on every get(); the icon pack is not stored here.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseAppDialogModule_AdapterFactory(
      ChooseAppDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // Each call reaches the module anew, because the factory does not remember an earlier adapter.
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseAppDialogModule_AdapterFactory create(
      ChooseAppDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseAppDialogModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(
      ChooseAppDialogModule instance, IconPackManager.IconPack iconPack) {
    // If the module returns null, an exception is thrown here rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
