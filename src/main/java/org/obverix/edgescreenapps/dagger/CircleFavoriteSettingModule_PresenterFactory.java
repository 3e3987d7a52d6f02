/*
 * Produces the CircleFavoriteSettingPresenter by first pulling a CircleFavoriteSettingModel from
 * the stored model provider and then passing it to CircleFavoriteSettingModule.presenter(). The
 * model is fetched on every get(), so whether presenters share a model depends on the provider
 * handed in. For example, a provider wrapped in DoubleCheck returns the same model each time.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingModel;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CircleFavoriteSettingModule_PresenterFactory implements Factory<CircleFavoriteSettingPresenter> {
  private final CircleFavoriteSettingModule module;

  private final Provider<CircleFavoriteSettingModel> modelProvider;

  public CircleFavoriteSettingModule_PresenterFactory(CircleFavoriteSettingModule module,
      Provider<CircleFavoriteSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CircleFavoriteSettingPresenter get() {
    return presenter(module, modelProvider.get());
  }

  public static CircleFavoriteSettingModule_PresenterFactory create(
      CircleFavoriteSettingModule module, Provider<CircleFavoriteSettingModel> modelProvider) {
    return new CircleFavoriteSettingModule_PresenterFactory(module, modelProvider);
  }

  public static CircleFavoriteSettingPresenter presenter(CircleFavoriteSettingModule instance,
      CircleFavoriteSettingModel model) {
    // A null from the module's method raises an exception here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
