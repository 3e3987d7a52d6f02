/*
 * Builds the recent-apps settings presenter by taking a model from its provider and passing it to
 * the module's presenter method. The static create and presenter let callers build the factory or
 * make a presenter without an instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.recentSetting.RecentSettingModel;
import org.obverix.edgescreenapps.recentSetting.RecentSettingPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentSettingModule_PresenterFactory implements Factory<RecentSettingPresenter> {
  private final RecentSettingModule module;

  private final Provider<RecentSettingModel> modelProvider;

  public RecentSettingModule_PresenterFactory(RecentSettingModule module,
      Provider<RecentSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecentSettingPresenter get() {
    // A model is requested on every get, so whether presenters share one model depends on how that
    // provider is scoped.
    return presenter(module, modelProvider.get());
  }

  public static RecentSettingModule_PresenterFactory create(
      RecentSettingModule module, Provider<RecentSettingModel> modelProvider) {
    return new RecentSettingModule_PresenterFactory(module, modelProvider);
  }

  public static RecentSettingPresenter presenter(RecentSettingModule instance,
      RecentSettingModel model) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
