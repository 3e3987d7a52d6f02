/*
 * Binds InjectorHolder's type parameters to the ChooseApp coordinator and injector.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class ChooseAppInjectorHolder : InjectorHolder<ChooseAppCoordinator, ChooseAppInjector>()
