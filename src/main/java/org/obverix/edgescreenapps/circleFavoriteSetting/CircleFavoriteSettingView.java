/*
 * The activity for one circle favourite collection. getIntent stores the collection id under the
 * extra the base class reads, and inject passes that id into the module. All screen behaviour
 * comes from the base view.
 */
package org.obverix.edgescreenapps.circleFavoriteSetting;

import android.content.Context;
import android.content.Intent;

import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView;
import org.obverix.edgescreenapps.dagger.DaggerCircleFavoriteSettingComponent;
import org.obverix.edgescreenapps.dagger.CircleFavoriteSettingModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * The setting screen of a collection of circle favourites: its current set, size and slots.
 */
public class CircleFavoriteSettingView extends BaseCollectionSettingView<Void, CircleFavoriteSettingPresenter> {

    public static Intent getIntent(Context context, String collectionId) {
        return new Intent(context, CircleFavoriteSettingView.class).putExtra(COLLECTION_ID, collectionId);
    }

    @Override
    protected void inject() {
        // getCollectionId reads the intent here, so inject needs the activity's intent to carry
        // the id already.
        DaggerCircleFavoriteSettingComponent.builder()
                .appModule(new AppModule(this))
                .circleFavoriteSettingModule(new CircleFavoriteSettingModule(this, getCollectionId()))
                .build().inject(this);
    }
}
