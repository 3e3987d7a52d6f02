/*
 * Keeps the edge id it was given and turns it into one scoped presenter per component, built over
 * a model for that edge.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingModel;
import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingPresenter;

@Module
public class TriggerZoneSettingModule {
    private final String edgeId;

    public TriggerZoneSettingModule(String edgeId) {
        this.edgeId = edgeId;
    }

    @Provides
    @ActivityScope
    TriggerZoneSettingPresenter presenter() {
        // The model is created inline here and is not provided as a binding of its own by this
        // module.
        return new TriggerZoneSettingPresenter(new TriggerZoneSettingModel(edgeId));
    }
}
