/*
 * Supplies Dagger with the app chooser's BaseChooseItemViewState by asking the
 * ChooseAppModuleCoordinator module for it. It has no inputs besides the module, so it is the root
 * that the coordinator factory depends on.
 */
package org.obverix.edgescreenapps.setItems.chooseApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseAppModuleCoordinator_ViewStateFactory implements Factory<BaseChooseItemViewState> {
  private final ChooseAppModuleCoordinator module;

  public ChooseAppModuleCoordinator_ViewStateFactory(ChooseAppModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemViewState get() {
    return viewState(module);
  }

  public static ChooseAppModuleCoordinator_ViewStateFactory create(
      ChooseAppModuleCoordinator module) {
    return new ChooseAppModuleCoordinator_ViewStateFactory(module);
  }

  public static BaseChooseItemViewState viewState(ChooseAppModuleCoordinator instance) {
    // Each call reaches the module again. Only a wrapping provider, such as the injector's
    // DoubleCheck, makes repeated get() calls return one shared view state.
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
