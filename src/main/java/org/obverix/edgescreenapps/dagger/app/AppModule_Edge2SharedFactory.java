/*
 * Supplies the edge2 SharedPreferences to Dagger from AppModule. Each get() asks the module again
 * and keeps nothing here. If the module returns null, Preconditions throws a NullPointerException
 * rather than letting it be injected.
 */
package org.obverix.edgescreenapps.dagger.app;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Edge2SharedFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_Edge2SharedFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return edge2Shared(module);
  }

  public static AppModule_Edge2SharedFactory create(AppModule module) {
    return new AppModule_Edge2SharedFactory(module);
  }

  public static SharedPreferences edge2Shared(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.edge2Shared());
  }
}
