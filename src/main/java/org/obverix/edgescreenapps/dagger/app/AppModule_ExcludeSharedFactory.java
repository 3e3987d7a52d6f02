/*
 * Supplies the exclude SharedPreferences to Dagger from AppModule. Each get() asks the module
 * again, and this factory keeps no copy. If the module returns null, Preconditions throws a
 * NullPointerException rather than letting it be injected.
 */
package org.obverix.edgescreenapps.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ExcludeSharedFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ExcludeSharedFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return excludeShared(module);
  }

  public static AppModule_ExcludeSharedFactory create(AppModule module) {
    return new AppModule_ExcludeSharedFactory(module);
  }

  public static SharedPreferences excludeShared(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.excludeShared());
  }
}
