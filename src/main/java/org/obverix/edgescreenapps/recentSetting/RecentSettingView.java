/*
 * Opens the setting screen for one recent-apps collection from an intent that carries its
 * collection id. It wires the screen's dependencies through a component built from an app module
 * and a recent setting module.
 */
package org.obverix.edgescreenapps.recentSetting;

import android.content.Context;
import android.content.Intent;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView;
import org.obverix.edgescreenapps.dagger.DaggerRecentSettingComponent;
import org.obverix.edgescreenapps.dagger.RecentSettingModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * The setting screen of a collection of recent apps: its current set, size and slots.
 */
public class RecentSettingView extends BaseCollectionSettingView<Void, RecentSettingPresenter> {

    public static Intent getIntent(Context context, String collectionId) {
        // The id is stored under the inherited COLLECTION_ID key, so a null id is simply carried
        // as a null extra.
        return new Intent(context, RecentSettingView.class).putExtra(COLLECTION_ID, collectionId);
    }

    @Override
    protected void inject() {
        // Both modules receive this activity. The recent module also receives the id that
        // getCollectionId returns at the moment inject runs.
        DaggerRecentSettingComponent.builder()
                .appModule(new AppModule(this))
                .recentSettingModule(new RecentSettingModule(this, getCollectionId()))
                .build().inject(this);
    }
}
