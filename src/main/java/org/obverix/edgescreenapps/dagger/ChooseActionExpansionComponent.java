/*
 * Pairs AppModule with ChooseActionExansionModule in an ActivityScope component whose inject
 * method populates a ChooseActionExpansionEdge. The icon pack needed by the adapter must come from
 * AppModule.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionEdge;

@ActivityScope
@Component(modules = {AppModule.class, ChooseActionExansionModule.class})
public interface ChooseActionExpansionComponent {
    void inject(ChooseActionExpansionEdge chooseActionExpansionEdge);
}
