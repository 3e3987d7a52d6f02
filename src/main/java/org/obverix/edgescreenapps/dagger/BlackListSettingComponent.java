/*
 * Dagger component that runs the bindings of AppModule and BlackListSettingModule for one
 * BlackListSettingView and fills its injected fields.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.blackListSetting.BlackListSettingView;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;

@ActivityScope
@Component(modules = {AppModule.class, BlackListSettingModule.class})
public interface BlackListSettingComponent {
    void inject(BlackListSettingView view);
}
