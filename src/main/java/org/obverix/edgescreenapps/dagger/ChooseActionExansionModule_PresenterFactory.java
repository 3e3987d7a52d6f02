/*
 * Delegates each request for a BaseChooseItemPresenter to ChooseActionExansionModule's presenter
 * method. The module reference is the factory's only state.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;

public final class ChooseActionExansionModule_PresenterFactory implements Factory<BaseChooseItemPresenter> {
  private final ChooseActionExansionModule module;

  public ChooseActionExansionModule_PresenterFactory(ChooseActionExansionModule module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemPresenter get() {
    return presenter(module);
  }

  public static ChooseActionExansionModule_PresenterFactory create(ChooseActionExansionModule module) {
    return new ChooseActionExansionModule_PresenterFactory(module);
  }

  public static BaseChooseItemPresenter presenter(ChooseActionExansionModule instance) {
    // An exception is thrown if the module yields null, so null is never injected as the
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
