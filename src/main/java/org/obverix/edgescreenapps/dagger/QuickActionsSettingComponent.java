/*
 * Dagger component that combines AppModule with QuickActionsSettingModule to inject a
 * QuickActionSettingView.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView;

@ActivityScope
@Component(modules = {AppModule.class, QuickActionsSettingModule.class})
public interface QuickActionsSettingComponent {
    // Both modules take constructor arguments, so both must be supplied when the component is
    // built.
    void inject(QuickActionSettingView view);
}
