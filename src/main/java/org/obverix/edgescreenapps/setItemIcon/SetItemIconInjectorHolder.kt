/*
 * Narrows InjectorHolder to this screen's coordinator and component types.
 */
package org.obverix.edgescreenapps.setItemIcon

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class SetItemIconInjectorHolder : InjectorHolder<SetItemIconCoordinator, SetItemIconInjector>()
