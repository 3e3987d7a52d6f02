/*
 * Supplies a SetItemsCoordinator that the module builds from a view state taken from the given
 * provider at each get. It caches nothing itself, and DaggerSetItemsInjector wraps it so that one
 * coordinator exists per injector.
 */
package org.obverix.edgescreenapps.setItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetItemsModuleCoordinator_CoordinatorFactory implements Factory<SetItemsCoordinator> {
  private final SetItemsModuleCoordinator module;

  private final Provider<SetItemsViewState> viewStateProvider;

  public SetItemsModuleCoordinator_CoordinatorFactory(SetItemsModuleCoordinator module,
      Provider<SetItemsViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public SetItemsCoordinator get() {
    // The view state is fetched on every call, so the coordinator shares it with the activity only
    // when that provider caches.
    return coordinator(module, viewStateProvider.get());
  }

  public static SetItemsModuleCoordinator_CoordinatorFactory create(SetItemsModuleCoordinator module, Provider<SetItemsViewState> viewStateProvider) {
    return new SetItemsModuleCoordinator_CoordinatorFactory(module, viewStateProvider);
  }

  public static SetItemsCoordinator coordinator(SetItemsModuleCoordinator instance, SetItemsViewState viewState) {
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
