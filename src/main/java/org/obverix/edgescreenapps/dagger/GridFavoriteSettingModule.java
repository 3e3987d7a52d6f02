/*
 * Supplies the grid-favorites setting screen's presenter, model and SlotsAdapter, each scoped to
 * the activity. The module keeps the view and collection id given at construction. The model
 * combines a display string resolved through the view with that id, the presenter wraps the model,
 * and the adapter takes the view and an injected icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.SlotsAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingModel;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingPresenter;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingView;

@dagger.Module
public class GridFavoriteSettingModule {
    String collectionId;
    GridFavoriteSettingView view;

    public GridFavoriteSettingModule(GridFavoriteSettingView view, String collectionId) {
        this.view = view;
        this.collectionId = collectionId;
    }

    @Provides
    @ActivityScope
    GridFavoriteSettingPresenter presenter(GridFavoriteSettingModel model) {
        return new GridFavoriteSettingPresenter(model);
    }

    @Provides
    @ActivityScope
    GridFavoriteSettingModel model() {
        // The name passed to the model comes from the grid_favorites string resource, looked up
        // through the view. The collection id is passed along unchanged.
        return new GridFavoriteSettingModel(view.getString(R.string.grid_favorites), collectionId);
    }

    @Provides
    @ActivityScope
    SlotsAdapter adapter(IconPackManager.IconPack iconPack) {
        // The view and icon pack are the inputs that vary here; null, true and 1 are passed to the
        // SlotsAdapter constructor as given.
        return new SlotsAdapter(view, null, true, iconPack, 1);
    }
}
