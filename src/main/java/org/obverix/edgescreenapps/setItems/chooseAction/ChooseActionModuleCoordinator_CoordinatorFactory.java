/*
 * Produces the ChooseActionCoordinator by handing a BaseChooseItemViewState to the module's
 * coordinator method. DaggerChooseActionInjector wraps this factory in a cache and feeds it the
 * same view state provider it uses for injection.
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseActionModuleCoordinator_CoordinatorFactory implements Factory<ChooseActionCoordinator> {
  private final ChooseActionModuleCoordinator module;

  private final Provider<BaseChooseItemViewState> viewStateProvider;

  public ChooseActionModuleCoordinator_CoordinatorFactory(ChooseActionModuleCoordinator module,
      Provider<BaseChooseItemViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public ChooseActionCoordinator get() {
    // The view state comes from its provider on each call; when that provider caches, the
    // coordinator and the fragment see the same view state.
    return coordinator(module, viewStateProvider.get());
  }

  public static ChooseActionModuleCoordinator_CoordinatorFactory create(
      ChooseActionModuleCoordinator module, Provider<BaseChooseItemViewState> viewStateProvider) {
    return new ChooseActionModuleCoordinator_CoordinatorFactory(module, viewStateProvider);
  }

  public static ChooseActionCoordinator coordinator(ChooseActionModuleCoordinator instance,
      BaseChooseItemViewState viewState) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
