/*
 * Ties the base collection-setting model to grid favourite collections by passing the
 * "gridFavorite_" type string along with the title and collection id.
 */
package org.obverix.edgescreenapps.gridFavoriteSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingModel;

/**
 * A collection of grid favourites ("gridFavorite_").
 */
public class GridFavoriteSettingModel extends BaseCollectionSettingModel {

    public GridFavoriteSettingModel(String title, String collectionId) {
        super(title, collectionId, "gridFavorite_");
    }
}
