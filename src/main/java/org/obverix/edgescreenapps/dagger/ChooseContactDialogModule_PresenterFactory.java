/*
 * Delegates every request for a BaseChooseItemPresenter to ChooseContactDialogModule's presenter
 * method, holding only the module reference.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;

public final class ChooseContactDialogModule_PresenterFactory implements Factory<BaseChooseItemPresenter> {
  private final ChooseContactDialogModule module;

  public ChooseContactDialogModule_PresenterFactory(ChooseContactDialogModule module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemPresenter get() {
    return presenter(module);
  }

  public static ChooseContactDialogModule_PresenterFactory create(ChooseContactDialogModule module) {
    return new ChooseContactDialogModule_PresenterFactory(module);
  }

  public static BaseChooseItemPresenter presenter(ChooseContactDialogModule instance) {
    // The null check throws if the module returns null, so the presenter field is never left null
    // by injection.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
