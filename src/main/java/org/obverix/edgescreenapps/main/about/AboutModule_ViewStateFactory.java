/*
 * Supplies an AboutViewState from an AboutModule; both get and the static viewState call the
 * module on every call with no caching, and a null result fails with an exception.
 */
package org.obverix.edgescreenapps.main.about;

import com.example.presentation.main.about.AboutViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ViewStateFactory implements Factory<AboutViewState> {
  private final AboutModule module;

  public AboutModule_ViewStateFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutViewState get() {
    return viewState(module);
  }

  public static AboutModule_ViewStateFactory create(AboutModule module) {
    return new AboutModule_ViewStateFactory(module);
  }

  public static AboutViewState viewState(AboutModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
