/*
 * Produces a GeneralPresenter straight from the module, with no other inputs, either through get
 * or through the static presenter method.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.main.general.GeneralPresenter;

public final class GeneralModule_PresenterFactory implements Factory<GeneralPresenter> {
  private final GeneralModule module;

  public GeneralModule_PresenterFactory(GeneralModule module) {

    this.module = module;
  }

  @Override
  public GeneralPresenter get() {    
    return presenter(module);
  }

  public static GeneralModule_PresenterFactory create(GeneralModule module) {
    return new GeneralModule_PresenterFactory(module);
  }

  public static GeneralPresenter presenter(GeneralModule instance) {    
    // A null presenter from the module becomes an exception rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
