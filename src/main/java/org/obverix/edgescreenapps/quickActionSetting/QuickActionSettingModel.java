/*
 * Fixes the collection type to "quickAction_" so the shared base setting model works on quick
 * action collections.
 */
package org.obverix.edgescreenapps.quickActionSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingModel;

/**
 * A collection of quick actions ("quickAction_").
 */
public class QuickActionSettingModel extends BaseCollectionSettingModel {

    public QuickActionSettingModel(String title, String collectionId) {
        super(title, collectionId, "quickAction_");
    }
}
