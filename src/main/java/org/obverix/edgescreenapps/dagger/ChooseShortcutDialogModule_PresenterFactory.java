/*
 * Hands Dagger the BaseChooseItemPresenter for the choose-shortcut dialog by calling
 * ChooseShortcutDialogModule.presenter(). The instance get() and the static presenter() take the
 * same path, so a component can use either one.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseShortcutDialogModule_PresenterFactory implements Factory<BaseChooseItemPresenter> {
  private final ChooseShortcutDialogModule module;

  public ChooseShortcutDialogModule_PresenterFactory(ChooseShortcutDialogModule module) {
    this.module = module;
  }

  @Override
  public BaseChooseItemPresenter get() {
    return presenter(module);
  }

  public static ChooseShortcutDialogModule_PresenterFactory create(
      ChooseShortcutDialogModule module) {
    return new ChooseShortcutDialogModule_PresenterFactory(module);
  }

  public static BaseChooseItemPresenter presenter(ChooseShortcutDialogModule instance) {
    // Throws instead of returning when the module's method yields null, so a null presenter never
    // reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
