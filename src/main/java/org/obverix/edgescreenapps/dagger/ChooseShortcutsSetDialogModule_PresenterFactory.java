/*
 * Supplies the BaseChooseItemPresenter for the shortcuts-set dialog by delegating to
 * ChooseShortcutsSetDialogModule.presenter(). It needs no other dependency, so get() and the
 * static presenter() differ only in where the module comes from.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseShortcutsSetDialogModule_PresenterFactory implements Factory<BaseChooseItemPresenter> {
  private final ChooseShortcutsSetDialogModule module;

  public ChooseShortcutsSetDialogModule_PresenterFactory(ChooseShortcutsSetDialogModule module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemPresenter get() {
    return presenter(module);
  }

  public static ChooseShortcutsSetDialogModule_PresenterFactory create(
      ChooseShortcutsSetDialogModule module) {
    return new ChooseShortcutsSetDialogModule_PresenterFactory(module);
  }

  public static BaseChooseItemPresenter presenter(ChooseShortcutsSetDialogModule instance) {
    // Rejects a null from the module's method with an exception, so no null presenter is injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
