/*
 * Supplies a SetItemIconViewState from the module's viewState method on every get, throwing if the
 * result is null. DaggerSetItemIconInjector caches it, so the activity and the coordinator see one
 * state.
 */
package org.obverix.edgescreenapps.setItemIcon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetItemIconModuleCoordinator_ViewStateFactory implements Factory<SetItemIconViewState> {
  private final SetItemIconModuleCoordinator module;

  public SetItemIconModuleCoordinator_ViewStateFactory(SetItemIconModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public SetItemIconViewState get() {
    return viewState(module);
  }

  public static SetItemIconModuleCoordinator_ViewStateFactory create(SetItemIconModuleCoordinator module) {
    return new SetItemIconModuleCoordinator_ViewStateFactory(module);
  }

  public static SetItemIconViewState viewState(SetItemIconModuleCoordinator instance) {
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
