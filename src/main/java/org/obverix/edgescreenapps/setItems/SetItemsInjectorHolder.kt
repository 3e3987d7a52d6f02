/*
 * InjectorHolder typed with this screen's coordinator and its Dagger component.
 */
package org.obverix.edgescreenapps.setItems

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class SetItemsInjectorHolder : InjectorHolder<SetItemsCoordinator, SetItemsInjector>()
