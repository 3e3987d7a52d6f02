/*
 * Declares the activity-scoped graph built from AppModule and EdgeSettingModule, whose single
 * inject method fills an EdgeSettingView.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingView;

@ActivityScope
@Component(modules = {AppModule.class, EdgeSettingModule.class})
public interface EdgeSettingComponent {
    void inject(EdgeSettingView edgeFragment);
}
