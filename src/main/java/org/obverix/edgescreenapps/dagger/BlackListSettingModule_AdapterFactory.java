/*
 * Builds an ItemsListWithCheckBoxAdapter from BlackListSettingModule. On each request it fetches
 * an icon pack from the injected provider and passes it to the module's adapter method. The static
 * create method builds the factory, and the static adapter method gets an adapter straight from a
 * module instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

public final class BlackListSettingModule_AdapterFactory implements Factory<ItemsListWithCheckBoxAdapter> {
  private final BlackListSettingModule module;

  /**
   * Called again on every get(), so an unscoped binding behind it can yield a different icon pack
   * each time.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public BlackListSettingModule_AdapterFactory(
      BlackListSettingModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListWithCheckBoxAdapter get() {
    // The factory keeps no result, so each call asks the module for a new adapter. Any sharing of
    // one instance has to come from whatever wraps this factory.
    return adapter(module, iconPackProvider.get());
  }

  public static BlackListSettingModule_AdapterFactory create(
      BlackListSettingModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new BlackListSettingModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListWithCheckBoxAdapter adapter(
      BlackListSettingModule instance, IconPackManager.IconPack iconPack) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
