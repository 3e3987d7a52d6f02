/*
 * Supplies the app-wide PublishRelay of AppEvent to Dagger from AppModule. Each get() calls the
 * module's appEvent() again, and this factory keeps no instance of its own. If the module returns
 * null, Preconditions throws a NullPointerException instead of injecting null.
 */
package org.obverix.edgescreenapps.dagger.app;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.android.AppEvent;

public final class AppModule_AppEventFactory implements Factory<PublishRelay<AppEvent>> {
  private final AppModule module;

  public AppModule_AppEventFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<AppEvent> get() {
    return appEvent(module);
  }

  public static AppModule_AppEventFactory create(AppModule module) {
    return new AppModule_AppEventFactory(module);
  }

  public static PublishRelay<AppEvent> appEvent(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.appEvent());
  }
}
