/*
 * Dagger module for one edge's settings screen. The edgeId given to the constructor selects the
 * edge the model reads from the named shared preferences. The presenter receives the scoped model,
 * so the presenter and any other injection point in the component share that one model.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingModel;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingPresenter;

@Module
public class EdgeSettingModule {
    private final String edgeId;

    public EdgeSettingModule(String edgeId) {
        this.edgeId = edgeId;
    }

    @Provides
    @ActivityScope
    EdgeSettingModel model(@Named("org.obverix.edgescreenapps.shared") SharedPreferences preference) {
        return new EdgeSettingModel(preference, edgeId);
    }

    @Provides
    @ActivityScope
    EdgeSettingPresenter presenter(EdgeSettingModel model) {
        return new EdgeSettingPresenter(model);
    }
}
