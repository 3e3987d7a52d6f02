/*
 * Assembles AppModule and ChooseContactDialogModule into an ActivityScope component whose inject
 * method fills a ChooseContactDialogView. AppModule must provide the icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseContact.ChooseContactDialogView;

@ActivityScope
@Component(modules = {AppModule.class,ChooseContactDialogModule.class})
public interface ChooseContactDialogComponent {

    void inject(ChooseContactDialogView chooseContactDialogView);
}
