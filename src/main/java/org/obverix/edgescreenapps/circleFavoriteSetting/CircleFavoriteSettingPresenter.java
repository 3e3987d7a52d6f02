/*
 * Adds nothing to the base presenter; it gives the circle favourite screen a presenter type of its
 * own for injection.
 */
package org.obverix.edgescreenapps.circleFavoriteSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingPresenter;

public class CircleFavoriteSettingPresenter extends BaseCollectionSettingPresenter {

    public CircleFavoriteSettingPresenter(CircleFavoriteSettingModel model) {
        super(model);
    }
}
