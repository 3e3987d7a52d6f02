/*
 * Supplies the circle-favorites settings screen with its model, presenter and slot adapter, each
 * marked ActivityScope so that a scoped component keeps one of each. The view and collection id
 * given to the constructor are stored and read later by model() and adapter(), while presenter()
 * takes the model from the component.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.SlotsAdapter;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingModel;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingPresenter;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;

@Module
public class CircleFavoriteSettingModule {
    CircleFavoriteSettingView view;
    String collectionId;

    public CircleFavoriteSettingModule(CircleFavoriteSettingView view,String collectionId) {
        this.view = view;
        this.collectionId = collectionId;
    }

    @Provides
    @ActivityScope
    CircleFavoriteSettingPresenter presenter(CircleFavoriteSettingModel model){
        return new CircleFavoriteSettingPresenter(model);
    }

    @Provides
    @ActivityScope
    CircleFavoriteSettingModel model(){
        // The model gets a title string read from the view's resources, together with the stored
        // collection id.
        return new CircleFavoriteSettingModel(view.getString(R.string.circle_favorites), collectionId);
    }

    @Provides
    @ActivityScope
    SlotsAdapter adapter(IconPackManager.IconPack iconPack){
        return new SlotsAdapter(view, null, true,iconPack, 0);
    }
}
