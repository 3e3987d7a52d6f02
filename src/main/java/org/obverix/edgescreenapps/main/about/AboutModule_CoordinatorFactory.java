/*
 * Supplies an AboutCoordinator by asking an AboutModule to build one from an AboutViewState taken
 * from a provider. get pulls a view state from the provider on every call and hands it to the
 * static coordinator method, which makes the module call.
 */
package org.obverix.edgescreenapps.main.about;

import com.example.presentation.main.about.AboutCoordinator;
import com.example.presentation.main.about.AboutViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_CoordinatorFactory implements Factory<AboutCoordinator> {
  private final AboutModule module;

  private final Provider<AboutViewState> viewStateProvider;

  public AboutModule_CoordinatorFactory(AboutModule module,
      Provider<AboutViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public AboutCoordinator get() {
    return coordinator(module, viewStateProvider.get());
  }

  public static AboutModule_CoordinatorFactory create(AboutModule module,
      Provider<AboutViewState> viewStateProvider) {
    return new AboutModule_CoordinatorFactory(module, viewStateProvider);
  }

  public static AboutCoordinator coordinator(AboutModule instance, AboutViewState viewState) {
    // A null coordinator from the module is rejected here with a NullPointerException rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
