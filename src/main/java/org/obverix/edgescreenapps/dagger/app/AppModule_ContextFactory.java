/*
 * Exposes AppModule's stored Context as a Factory. Each get() returns module.context(), and
 * checkNotNullFromProvides throws if the module was built with a null Context.
 */
package org.obverix.edgescreenapps.dagger.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static AppModule_ContextFactory create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }

  public static Context context(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.context());
  }
}
