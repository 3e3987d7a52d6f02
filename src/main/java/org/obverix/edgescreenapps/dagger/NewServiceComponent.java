/*
 * Declares the activity-scoped injector for NewServiceView, combining AppModule and
 * NewServiceModule bindings to fill the fields that inject sets on the view.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.edgeService.NewServiceView;

@ActivityScope
@Component(modules = {AppModule.class, NewServiceModule.class})
public interface NewServiceComponent {
    void inject(NewServiceView newServiceView);
}
