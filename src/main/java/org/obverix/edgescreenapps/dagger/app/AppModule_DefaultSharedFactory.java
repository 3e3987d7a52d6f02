/*
 * Supplies the default SharedPreferences to Dagger from AppModule. Each get() asks the module
 * again, and this factory holds no copy of its own. If the module returns null, Preconditions
 * throws a NullPointerException rather than injecting it.
 */
package org.obverix.edgescreenapps.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DefaultSharedFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_DefaultSharedFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return defaultShared(module);
  }

  public static AppModule_DefaultSharedFactory create(AppModule module) {
    return new AppModule_DefaultSharedFactory(module);
  }

  public static SharedPreferences defaultShared(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.defaultShared());
  }
}
