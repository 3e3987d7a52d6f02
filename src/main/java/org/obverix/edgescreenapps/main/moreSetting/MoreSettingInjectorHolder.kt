/*
 * Fixes InjectorHolder's type arguments to this screen's coordinator and injector.
 */
package org.obverix.edgescreenapps.main.moreSetting

import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

class MoreSettingInjectorHolder : InjectorHolder<MoreSettingCoordinator, MoreSettingInjector>()
