/*
 * Builds the ChooseShortcutCoordinator as a Dagger Factory: get first resolves a
 * BaseChooseItemViewState from the injected provider, then hands it to the module's coordinator
 * method. The static coordinator method lets a caller that already holds a view state skip the
 * provider.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseShortcutModuleCoordinator_CoordinatorFactory implements Factory<ChooseShortcutCoordinator> {
  private final ChooseShortcutModuleCoordinator module;

  private final Provider<BaseChooseItemViewState> viewStateProvider;

  public ChooseShortcutModuleCoordinator_CoordinatorFactory(ChooseShortcutModuleCoordinator module,
      Provider<BaseChooseItemViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public ChooseShortcutCoordinator get() {
    // The view state is pulled on every get, so an unscoped provider would give each coordinator a
    // different view state object.
    return coordinator(module, viewStateProvider.get());
  }

  public static ChooseShortcutModuleCoordinator_CoordinatorFactory create(
      ChooseShortcutModuleCoordinator module,
      Provider<BaseChooseItemViewState> viewStateProvider) {
    return new ChooseShortcutModuleCoordinator_CoordinatorFactory(module, viewStateProvider);
  }

  public static ChooseShortcutCoordinator coordinator(ChooseShortcutModuleCoordinator instance,
      BaseChooseItemViewState viewState) {
    // A null coordinator from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
