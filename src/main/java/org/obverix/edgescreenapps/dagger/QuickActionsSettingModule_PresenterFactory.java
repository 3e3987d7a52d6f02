/*
 * Builds the quick-action settings presenter by taking a model from its provider and passing it to
 * the module's presenter method. The static create and presenter let callers build the factory or
 * make a presenter without an instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingModel;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickActionsSettingModule_PresenterFactory implements Factory<QuickActionSettingPresenter> {
  private final QuickActionsSettingModule module;

  private final Provider<QuickActionSettingModel> modelProvider;

  public QuickActionsSettingModule_PresenterFactory(QuickActionsSettingModule module,
      Provider<QuickActionSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public QuickActionSettingPresenter get() {
    // A model is requested on every get, so whether presenters share one model depends on how the
    // model provider is scoped. The model factory above creates a new model on each call.
    return presenter(module, modelProvider.get());
  }

  public static QuickActionsSettingModule_PresenterFactory create(
      QuickActionsSettingModule module, Provider<QuickActionSettingModel> modelProvider) {
    return new QuickActionsSettingModule_PresenterFactory(module, modelProvider);
  }

  public static QuickActionSettingPresenter presenter(QuickActionsSettingModule instance,
      QuickActionSettingModel model) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
