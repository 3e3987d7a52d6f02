/*
 * Wraps NewServiceModule.setSizeClock as an Integer provider: get() fetches the SharedPreferences
 * from the held provider and passes them to the module on every call. The module computes the
 * value afresh each time.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_SetSizeClockFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_SetSizeClockFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // The int from setSizeClock is boxed here, because Factory<Integer> must return an object.
    return setSizeClock(module, sharedProvider.get());
  }

  public static NewServiceModule_SetSizeClockFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_SetSizeClockFactory(module, sharedProvider);
  }

  /**
   * No null check is made here, because the module returns a primitive int, unlike the
   * object-returning factories.
   */
  public static int setSizeClock(NewServiceModule instance, SharedPreferences shared) {
    return instance.setSizeClock(shared);
  }
}
