/*
 * Exposes the module's backgroundColor method as a Factory of Integer. get() fetches the shared
 * preferences from its provider and hands them to the module on every call, so nothing is cached
 * here. create() and the constructor do nothing beyond storing the module and the provider.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_BackgroundColorFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundColorFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    return backgroundColor(module, sharedProvider.get());
  }

  public static NewServiceModule_BackgroundColorFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundColorFactory(module, sharedProvider);
  }

  /**
   * This static form lets callers reach the module directly, without going through get(). The int
   * is boxed only on the get() path.
   */
  public static int backgroundColor(NewServiceModule instance, SharedPreferences shared) {
    return instance.backgroundColor(shared);
  }
}
