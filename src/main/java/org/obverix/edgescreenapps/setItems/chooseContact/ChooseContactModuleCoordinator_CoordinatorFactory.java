/*
 * Supplies Dagger with the ChooseContactCoordinator by giving the module's coordinator method a
 * view state drawn from a provider. The coordinator is tied to whatever view state instance it
 * receives, so sharing that state with the fragment depends on the provider passed to create().
 */
package org.obverix.edgescreenapps.setItems.chooseContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseContactModuleCoordinator_CoordinatorFactory implements Factory<ChooseContactCoordinator> {
  private final ChooseContactModuleCoordinator module;

  private final Provider<BaseChooseItemViewState> viewStateProvider;

  public ChooseContactModuleCoordinator_CoordinatorFactory(
      ChooseContactModuleCoordinator module,
      Provider<BaseChooseItemViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public ChooseContactCoordinator get() {
    // Looks up the view state only when get() is called, not at construction. This lets the
    // injector assign the view state provider before this factory and still share its cached
    // value.
    return coordinator(module, viewStateProvider.get());
  }

  public static ChooseContactModuleCoordinator_CoordinatorFactory create(
      ChooseContactModuleCoordinator module,
      Provider<BaseChooseItemViewState> viewStateProvider) {
    return new ChooseContactModuleCoordinator_CoordinatorFactory(module, viewStateProvider);
  }

  public static ChooseContactCoordinator coordinator(ChooseContactModuleCoordinator instance,
      BaseChooseItemViewState viewState) {
    // A null coordinator from the module causes a NullPointerException here instead of a failure
    // somewhere later.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
