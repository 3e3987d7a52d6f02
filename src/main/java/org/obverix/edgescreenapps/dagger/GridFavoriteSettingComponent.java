/*
 * Declares the activity-scoped graph from AppModule and GridFavoriteSettingModule, whose single
 * inject method fills a GridFavoriteSettingView.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingView;

@ActivityScope
@Component(modules = {AppModule.class, GridFavoriteSettingModule.class})
public interface GridFavoriteSettingComponent {
    void inject(GridFavoriteSettingView gridFavoriteSettingView);
}
