/*
 * Makes a FaqsCoordinator by calling FaqsModule.coordinator with a view state taken from the given
 * provider. The static coordinator method does the work for both the instance get and direct
 * callers.
 */
package org.obverix.edgescreenapps.faqs;

import com.example.presentation.faqs.FaqsCoordinator;
import com.example.presentation.faqs.FaqsViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqsModule_CoordinatorFactory implements Factory<FaqsCoordinator> {
  private final FaqsModule module;

  private final Provider<FaqsViewState> viewStateProvider;

  public FaqsModule_CoordinatorFactory(FaqsModule module,
      Provider<FaqsViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override 
  public FaqsCoordinator get() {
    // Each call asks the module again. Reuse comes only from a caching wrapper, such as the
    // DoubleCheck in DaggerFaqsInjector.
    return coordinator(module, viewStateProvider.get());
  }

  public static FaqsModule_CoordinatorFactory create(FaqsModule module,
      Provider<FaqsViewState> viewStateProvider) {
    return new FaqsModule_CoordinatorFactory(module, viewStateProvider);
  }

  public static FaqsCoordinator coordinator(FaqsModule instance, FaqsViewState viewState) {
    // If the module returns null, this throws NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.coordinator(viewState));
  }
}
