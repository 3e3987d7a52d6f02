/*
 * Supplies GridFavoriteSettingPresenter instances by taking a model from the held provider and
 * handing it to the module's presenter method. The module and provider are fixed at construction.
 * Each get call goes to the static presenter helper and then to the module method, in that order,
 * and a null result is rejected.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingModel;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingPresenter;

public final class GridFavoriteSettingModule_PresenterFactory implements Factory<GridFavoriteSettingPresenter> {
  private final GridFavoriteSettingModule module;
  
  private final Provider<GridFavoriteSettingModel> modelProvider;
  
  public GridFavoriteSettingModule_PresenterFactory(GridFavoriteSettingModule module, Provider<GridFavoriteSettingModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GridFavoriteSettingPresenter get() {
    // A model is requested on every call, so whether presenters share a model depends only on the
    // provider passed in.
    return presenter(module, modelProvider.get());
  }

  public static GridFavoriteSettingModule_PresenterFactory create(GridFavoriteSettingModule module, Provider<GridFavoriteSettingModel> modelProvider) {
    return new GridFavoriteSettingModule_PresenterFactory(module, modelProvider);
  }

  public static GridFavoriteSettingPresenter presenter(GridFavoriteSettingModule instance, GridFavoriteSettingModel model) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
