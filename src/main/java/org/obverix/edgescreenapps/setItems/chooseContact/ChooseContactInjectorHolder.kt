/*
 * Holder typed to the contact coordinator and the contact injector.
 */
package org.obverix.edgescreenapps.setItems.chooseContact

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class ChooseContactInjectorHolder : InjectorHolder<ChooseContactCoordinator, ChooseContactInjector>()
