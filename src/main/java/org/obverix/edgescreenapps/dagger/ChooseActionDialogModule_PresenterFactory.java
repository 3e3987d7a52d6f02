/*
 * Returns the BaseChooseItemPresenter bound in ChooseActionDialogModule by calling the module's
 * presenter method on each get(). The factory holds only the module reference.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;

public final class ChooseActionDialogModule_PresenterFactory implements Factory<BaseChooseItemPresenter> {
  private final ChooseActionDialogModule module;

  public ChooseActionDialogModule_PresenterFactory(ChooseActionDialogModule module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemPresenter get() {
    return presenter(module);
  }

  public static ChooseActionDialogModule_PresenterFactory create(ChooseActionDialogModule module) {
    return new ChooseActionDialogModule_PresenterFactory(module);
  }

  public static BaseChooseItemPresenter presenter(ChooseActionDialogModule instance) {
    // An exception is thrown here if the module method returns null, so injected fields never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
