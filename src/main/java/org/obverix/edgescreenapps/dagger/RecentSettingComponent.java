/*
 * Dagger component that uses AppModule and RecentSettingModule to inject a RecentSettingView under
 * the activity scope.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.recentSetting.RecentSettingView;

@ActivityScope
@Component(modules = {AppModule.class, RecentSettingModule.class})
public interface RecentSettingComponent {
    // Both modules need constructor arguments, so both must be passed in when the component is
    // built.
    void inject(RecentSettingView view);
}
