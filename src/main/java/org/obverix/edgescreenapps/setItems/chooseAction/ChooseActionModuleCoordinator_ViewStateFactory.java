/*
 * Obtains the BaseChooseItemViewState from the module's viewState method. It needs no other
 * dependency, so the injector creates it first.
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseActionModuleCoordinator_ViewStateFactory implements Factory<BaseChooseItemViewState> {
  private final ChooseActionModuleCoordinator module;

  public ChooseActionModuleCoordinator_ViewStateFactory(ChooseActionModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemViewState get() {
    // Delegates to the static method, so code without a factory instance gets the same checked
    // value.
    return viewState(module);
  }

  public static ChooseActionModuleCoordinator_ViewStateFactory create(
      ChooseActionModuleCoordinator module) {
    return new ChooseActionModuleCoordinator_ViewStateFactory(module);
  }

  public static BaseChooseItemViewState viewState(ChooseActionModuleCoordinator instance) {
    // Throws NullPointerException if the module's viewState returns null.
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
