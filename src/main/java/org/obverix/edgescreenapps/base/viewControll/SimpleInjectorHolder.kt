/*
 * Concrete InjectorHolder that adds nothing, for use where no custom holder subclass is needed.
 */
package org.obverix.edgescreenapps.base.viewControll

import com.example.architecture.BaseCoordinator
import com.example.architecture.Injector

class SimpleInjectorHolder<P : BaseCoordinator<*, *, *>, C : Injector<*, out P>> : InjectorHolder<P, C>()
