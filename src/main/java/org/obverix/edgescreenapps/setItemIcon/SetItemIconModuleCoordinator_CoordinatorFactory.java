/*
 * Supplies a SetItemIconCoordinator by asking the module to build one from a view state and a
 * DrawableAdapter, each taken from its own provider when get runs. It caches nothing itself and
 * calls the module again on every get. DaggerSetItemIconInjector wraps it in DoubleCheck, so one
 * coordinator exists per injector.
 */
package org.obverix.edgescreenapps.setItemIcon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetItemIconModuleCoordinator_CoordinatorFactory implements Factory<SetItemIconCoordinator> {
  private final SetItemIconModuleCoordinator module;

  private final Provider<SetItemIconViewState> viewStateProvider;

  private final Provider<DrawableAdapter> drawableAdapterProvider;

  public SetItemIconModuleCoordinator_CoordinatorFactory(SetItemIconModuleCoordinator module,
      Provider<SetItemIconViewState> viewStateProvider,
      Provider<DrawableAdapter> drawableAdapterProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.drawableAdapterProvider = drawableAdapterProvider;
  }

  @Override
  public SetItemIconCoordinator get() {
    // Both dependencies are fetched on each call. The coordinator therefore shares them with the
    // activity only when those providers cache.
    return coordinator(module, viewStateProvider.get(), drawableAdapterProvider.get());
  }

  public static SetItemIconModuleCoordinator_CoordinatorFactory create(SetItemIconModuleCoordinator module, Provider<SetItemIconViewState> viewStateProvider, Provider<DrawableAdapter> drawableAdapterProvider) {
    return new SetItemIconModuleCoordinator_CoordinatorFactory(module, viewStateProvider, drawableAdapterProvider);
  }

  public static SetItemIconCoordinator coordinator(SetItemIconModuleCoordinator instance, SetItemIconViewState viewState, DrawableAdapter drawableAdapter) {
    // Throws if the module's coordinator method returns null.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState, drawableAdapter));
  }
}
