/*
 * Adds nothing to the base presenter; it only ties it to a QuickActionSettingModel.
 */
package org.obverix.edgescreenapps.quickActionSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingPresenter;

public class QuickActionSettingPresenter extends BaseCollectionSettingPresenter {

    public QuickActionSettingPresenter(QuickActionSettingModel model) {
        super(model);
    }
}
