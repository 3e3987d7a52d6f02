/*
 * Holds the coordinator and injector for the action-choosing screen.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class ChooseActionInjectorHolder:
    InjectorHolder<ChooseActionCoordinator, ChooseActionInjector>()
