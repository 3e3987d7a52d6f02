/*
 * Supplies an int hold time by passing SharedPreferences from sharedProvider to the module's
 * holdTime method on each get call.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewServiceModule_HoldTimeFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_HoldTimeFactory(NewServiceModule module,
      Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // The preferences are fetched anew for each call. The primitive int result is boxed into
    // Integer.
    return holdTime(module, sharedProvider.get());
  }

  public static NewServiceModule_HoldTimeFactory create(NewServiceModule module,
      Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_HoldTimeFactory(module, sharedProvider);
  }

  /**
   * No null check is needed, because the module returns a primitive int.
   */
  public static int holdTime(NewServiceModule instance, SharedPreferences shared) {
    return instance.holdTime(shared);
  }
}
