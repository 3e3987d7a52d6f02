/*
 * Declares the activity-scoped injector for MainView, wiring MainModule and AppModule bindings
 * into the fields that inject fills.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.main.MainView;

@ActivityScope
@Component(modules = {MainModule.class, AppModule.class})
public interface MainComponent {
    void inject(MainView mainView);
}
