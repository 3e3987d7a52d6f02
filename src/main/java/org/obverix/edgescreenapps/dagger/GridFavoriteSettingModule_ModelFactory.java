/*
 * Produces a GridFavoriteSettingModel by calling the module's model method, which needs nothing
 * beyond the view and collection id the module already holds.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingModel;

public final class GridFavoriteSettingModule_ModelFactory implements Factory<GridFavoriteSettingModel> {
  private final GridFavoriteSettingModule module;

  public GridFavoriteSettingModule_ModelFactory(GridFavoriteSettingModule module) {

    this.module = module;
  }

  @Override
  public GridFavoriteSettingModel get() {    
    return model(module);
  }

  public static GridFavoriteSettingModule_ModelFactory create(GridFavoriteSettingModule module) {
    return new GridFavoriteSettingModule_ModelFactory(module);
  }

  public static GridFavoriteSettingModel model(GridFavoriteSettingModule instance) {    
    // A null model from the module is turned into an exception here, so get and this static method
    // never return null.
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
