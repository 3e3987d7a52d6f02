/*
 * Supplies the module's backgroundColorSearch value as an Integer Factory. On each get() the
 * shared preferences are taken from sharedProvider and passed to the module. This lets the stored
 * setting be read afresh on every request instead of once. The constructor and create() only keep
 * the module and the provider.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_BackgroundColorSearchFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundColorSearchFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    return backgroundColorSearch(module, sharedProvider.get());
  }

  public static NewServiceModule_BackgroundColorSearchFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundColorSearchFactory(module, sharedProvider);
  }

  /**
   * This static helper mirrors get() without boxing, so generated code can call it with
   * preferences it already holds.
   */
  public static int backgroundColorSearch(NewServiceModule instance, SharedPreferences shared) {
    return instance.backgroundColorSearch(shared);
  }
}
