/*
 * Wires AppModule and ChooseActionDialogModule into one ActivityScope component whose inject
 * method fills a ChooseActionDialogView. AppModule has to supply the icon pack, because the dialog
 * module does not.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionDialogView;

@ActivityScope
@Component(modules = {AppModule.class,ChooseActionDialogModule.class})
public interface ChooseActionDialogComponent {

    void inject(ChooseActionDialogView chooseActionDialogView);
}
