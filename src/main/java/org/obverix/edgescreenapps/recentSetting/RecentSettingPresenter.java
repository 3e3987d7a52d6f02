/*
 * Adds nothing to the base collection setting presenter and only narrows the model it accepts to
 * RecentSettingModel.
 */
package org.obverix.edgescreenapps.recentSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingPresenter;

public class RecentSettingPresenter extends BaseCollectionSettingPresenter {

    public RecentSettingPresenter(RecentSettingModel model) {
        super(model);
    }
}
