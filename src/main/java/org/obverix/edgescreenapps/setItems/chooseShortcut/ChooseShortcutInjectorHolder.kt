/*
 * Holder type pairing the shortcut coordinator with its injector; the controller returns it as
 * injectorHolderClass.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class ChooseShortcutInjectorHolder: InjectorHolder<ChooseShortcutCoordinator, ChooseShortcutInjector>()
