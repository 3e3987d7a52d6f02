/*
 * Combines AppModule and ChooseAppDialogModule into an ActivityScope component that injects a
 * ChooseAppDialogView. AppModule has to provide the icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseApp.ChooseAppDialogView;

@ActivityScope
@Component(modules = {AppModule.class,ChooseAppDialogModule.class})
public interface ChooseAppDialogComponent {

    void inject(ChooseAppDialogView chooseAppDialogView);
}
