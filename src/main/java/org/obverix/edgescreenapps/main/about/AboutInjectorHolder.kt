package org.obverix.edgescreenapps.main.about

import com.example.presentation.main.about.AboutCoordinator
import org.obverix.edgescreenapps.base.viewControll.InjectorHolder

/**
 * Holder type for AboutInjector with AboutCoordinator. AboutViewController names this class
 * through injectorHolderClass.
 */
class AboutInjectorHolder : InjectorHolder<AboutCoordinator, AboutInjector>()
