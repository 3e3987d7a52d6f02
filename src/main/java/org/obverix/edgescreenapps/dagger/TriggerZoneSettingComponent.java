/*
 * Injects a TriggerZoneSettingView using bindings from TriggerZoneSettingModule alone, under the
 * activity scope.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingView;

@ActivityScope
@Component(modules = {TriggerZoneSettingModule.class})
public interface TriggerZoneSettingComponent {
    void inject(TriggerZoneSettingView fragment);
}
