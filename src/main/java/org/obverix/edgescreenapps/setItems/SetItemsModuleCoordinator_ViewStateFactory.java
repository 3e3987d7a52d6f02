/*
 * Supplies a SetItemsViewState from the module's viewState method on every get, throwing if the
 * result is null. DaggerSetItemsInjector caches it, so the activity and the coordinator see one
 * state.
 */
package org.obverix.edgescreenapps.setItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetItemsModuleCoordinator_ViewStateFactory implements Factory<SetItemsViewState> {
  private final SetItemsModuleCoordinator module;

  public SetItemsModuleCoordinator_ViewStateFactory(SetItemsModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public SetItemsViewState get() {
    return viewState(module);
  }

  public static SetItemsModuleCoordinator_ViewStateFactory create(SetItemsModuleCoordinator module) {
    return new SetItemsModuleCoordinator_ViewStateFactory(module);
  }

  public static SetItemsViewState viewState(SetItemsModuleCoordinator instance) {
    // The static form that get delegates to.
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
