/*
 * Builds an IconPackManager.IconPack for Dagger from two SharedPreferences dependencies, the
 * default one and an older one. Both come from providers held by this factory, so their own
 * scoping decides whether they are shared or recreated. The module's iconPack method then turns
 * the pair into the pack.
 */
package org.obverix.edgescreenapps.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;

public final class AppModule_IconPackFactory implements Factory<IconPackManager.IconPack> {
  private final AppModule module;

  private final Provider<SharedPreferences> defaultSharedProvider;

  private final Provider<SharedPreferences> oldSharedProvider;

  public AppModule_IconPackFactory(AppModule module,
      Provider<SharedPreferences> defaultSharedProvider,
      Provider<SharedPreferences> oldSharedProvider) {
    this.module = module;
    this.defaultSharedProvider = defaultSharedProvider;
    this.oldSharedProvider = oldSharedProvider;
  }

  @Override
  public IconPackManager.IconPack get() {
    // Both providers are resolved on every get(), the default preferences first and the old ones
    // second, before the module builds a new pack.
    return iconPack(module, defaultSharedProvider.get(), oldSharedProvider.get());
  }

  public static AppModule_IconPackFactory create(AppModule module,
      Provider<SharedPreferences> defaultSharedProvider,
      Provider<SharedPreferences> oldSharedProvider) {
    return new AppModule_IconPackFactory(module, defaultSharedProvider, oldSharedProvider);
  }

  public static IconPackManager.IconPack iconPack(AppModule module,
      SharedPreferences defaultShared, SharedPreferences oldShared) {
    // There is no Preconditions check here, so whatever module.iconPack returns, null included,
    // goes straight to the caller.
    return module.iconPack(defaultShared, oldShared);
  }
}
