package org.obverix.edgescreenapps.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SharedPreferenceFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_SharedPreferenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return sharedPreference(module);
  }

  public static AppModule_SharedPreferenceFactory create(AppModule module) {
    return new AppModule_SharedPreferenceFactory(module);
  }

  public static SharedPreferences sharedPreference(AppModule module) {
    // Throws NullPointerException if module.sharedPreference() returns null, so injection fails
    // here instead of handing out null preferences.
    return Preconditions.checkNotNullFromProvides(module.sharedPreference());
  }
}
