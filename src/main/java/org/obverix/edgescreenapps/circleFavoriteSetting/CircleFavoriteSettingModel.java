/*
 * Fixes the type to "circleFavorite_": only collections of that type are listed and created, and
 * emptied slots become "null_".
 */
package org.obverix.edgescreenapps.circleFavoriteSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingModel;

/**
 * A collection of circle favourites ("circleFavorite_").
 */
public class CircleFavoriteSettingModel extends BaseCollectionSettingModel {

    public CircleFavoriteSettingModel(String title, String collectionId) {
        super(title, collectionId, "circleFavorite_");
    }
}
