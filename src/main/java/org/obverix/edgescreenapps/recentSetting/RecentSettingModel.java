/*
 * Passes the title and collection id on unchanged and fixes the base collection setting model's
 * third argument to "recent_".
 */
package org.obverix.edgescreenapps.recentSetting;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingModel;

/**
 * A collection of recent apps ("recent_").
 */
public class RecentSettingModel extends BaseCollectionSettingModel {

    public RecentSettingModel(String title, String collectionId) {
        super(title, collectionId, "recent_");
    }
}
