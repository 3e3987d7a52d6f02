/*
 * Returns the BaseChooseItemPresenter from ChooseAppDialogModule by calling the module's presenter
 * method on each get(). Only the module is held as state.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;

public final class ChooseAppDialogModule_PresenterFactory implements Factory<BaseChooseItemPresenter> {
  private final ChooseAppDialogModule module;

  public ChooseAppDialogModule_PresenterFactory(ChooseAppDialogModule module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemPresenter get() {
    return presenter(module);
  }

  public static ChooseAppDialogModule_PresenterFactory create(ChooseAppDialogModule module) {
    return new ChooseAppDialogModule_PresenterFactory(module);
  }

  public static BaseChooseItemPresenter presenter(ChooseAppDialogModule instance) {
    // Fails fast with an exception if the module's presenter method produces null.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
