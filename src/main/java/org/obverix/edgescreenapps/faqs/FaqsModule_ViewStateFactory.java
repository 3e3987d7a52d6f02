/*
 * Makes a FaqsViewState by calling FaqsModule.viewState. Each get asks the module again, and a
 * null result is refused.
 */
package org.obverix.edgescreenapps.faqs;

import com.example.presentation.faqs.FaqsViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqsModule_ViewStateFactory implements Factory<FaqsViewState> {
  private final FaqsModule module;

  public FaqsModule_ViewStateFactory(FaqsModule module) {
    this.module = module;
  }

  @Override 
  public FaqsViewState get() {
    return viewState(module);
  }

  public static FaqsModule_ViewStateFactory create(FaqsModule module) {
    return new FaqsModule_ViewStateFactory(module);
  }

  public static FaqsViewState viewState(FaqsModule instance) {
    // If the module returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
