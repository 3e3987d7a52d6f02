/*
 * Exposes the module's viewState method as a Dagger Factory for BaseChooseItemViewState and calls
 * it anew on each get. DaggerChooseShortcutInjector wraps it in DoubleCheck, so the coordinator
 * and the fragment share one instance.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseShortcutModuleCoordinator_ViewStateFactory implements Factory<BaseChooseItemViewState> {
  private final ChooseShortcutModuleCoordinator module;

  public ChooseShortcutModuleCoordinator_ViewStateFactory(
      ChooseShortcutModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemViewState get() {
    return viewState(module);
  }

  public static ChooseShortcutModuleCoordinator_ViewStateFactory create(
      ChooseShortcutModuleCoordinator module) {
    return new ChooseShortcutModuleCoordinator_ViewStateFactory(module);
  }

  public static BaseChooseItemViewState viewState(ChooseShortcutModuleCoordinator instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
