/*
 * Turns the module's backgroundClock method into a Factory that yields an Integer. Each get() asks
 * sharedProvider for the preferences and passes them to the module. The factory holds no result of
 * its own; create() and the constructor only store the module and the provider.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_BackgroundClockFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundClockFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    return backgroundClock(module, sharedProvider.get());
  }

  public static NewServiceModule_BackgroundClockFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundClockFactory(module, sharedProvider);
  }

  /**
   * This is a static entry point, so other generated code can call the module without a factory
   * instance. The int it returns is boxed when get() hands it out.
   */
  public static int backgroundClock(NewServiceModule instance, SharedPreferences shared) {
    return instance.backgroundClock(shared);
  }
}
