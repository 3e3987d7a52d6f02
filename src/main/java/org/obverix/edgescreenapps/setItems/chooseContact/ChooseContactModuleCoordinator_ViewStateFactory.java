/*
 * Supplies Dagger with the contact chooser's BaseChooseItemViewState by asking the
 * ChooseContactModuleCoordinator module for it. It depends on nothing but the module, so it is
 * resolved first and feeds the coordinator factory.
 */
package org.obverix.edgescreenapps.setItems.chooseContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;

public final class ChooseContactModuleCoordinator_ViewStateFactory implements Factory<BaseChooseItemViewState> {
  private final ChooseContactModuleCoordinator module;

  public ChooseContactModuleCoordinator_ViewStateFactory(ChooseContactModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemViewState get() {
    return viewState(module);
  }

  public static ChooseContactModuleCoordinator_ViewStateFactory create(
      ChooseContactModuleCoordinator module) {
    return new ChooseContactModuleCoordinator_ViewStateFactory(module);
  }

  public static BaseChooseItemViewState viewState(ChooseContactModuleCoordinator instance) {
    // Calls the module every time. The injector's DoubleCheck wrapper is what turns this into one
    // view state shared by the coordinator and the fragment.
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
