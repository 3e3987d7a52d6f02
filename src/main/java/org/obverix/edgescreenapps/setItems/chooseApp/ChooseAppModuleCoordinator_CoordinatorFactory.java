/*
 * Supplies Dagger with the ChooseAppCoordinator by passing a view state from a provider into the
 * module's coordinator method. A coordinator is tied to the exact view state instance it is given,
 * so whoever builds the provider controls whether the coordinator and the fragment share that
 * instance.
 */
package org.obverix.edgescreenapps.setItems.chooseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseAppModuleCoordinator_CoordinatorFactory implements Factory<ChooseAppCoordinator> {
  private final ChooseAppModuleCoordinator module;

  private final Provider<BaseChooseItemViewState> viewStateProvider;

  public ChooseAppModuleCoordinator_CoordinatorFactory(ChooseAppModuleCoordinator module,
      Provider<BaseChooseItemViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public ChooseAppCoordinator get() {
    // Resolves the view state at the moment get() runs, not when the factory is built. This is why
    // a cached view state provider yields the same object that is later injected into the
    // fragment.
    return coordinator(module, viewStateProvider.get());
  }

  public static ChooseAppModuleCoordinator_CoordinatorFactory create(
      ChooseAppModuleCoordinator module, Provider<BaseChooseItemViewState> viewStateProvider) {
    return new ChooseAppModuleCoordinator_CoordinatorFactory(module, viewStateProvider);
  }

  public static ChooseAppCoordinator coordinator(ChooseAppModuleCoordinator instance,
      BaseChooseItemViewState viewState) {
    // Fails fast with a NullPointerException if the module's coordinator method returns null.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
