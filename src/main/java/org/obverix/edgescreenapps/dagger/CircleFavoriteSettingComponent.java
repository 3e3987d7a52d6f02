/*
 * Dagger component that joins AppModule and CircleFavoriteSettingModule under ActivityScope and
 * injects a CircleFavoriteSettingView with the bindings they provide.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;

@Component(modules = {AppModule.class,CircleFavoriteSettingModule.class})
@ActivityScope
public interface CircleFavoriteSettingComponent {
    void inject(CircleFavoriteSettingView view);
}
