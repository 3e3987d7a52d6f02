/*
 * A ViewModel that keeps an injector for its owner. When the ViewModel is cleared, it destroys the
 * injector's coordinator and then drops the injector.
 */
package org.obverix.edgescreenapps.base.viewControll

import androidx.lifecycle.ViewModel

import com.example.architecture.BaseCoordinator
import com.example.architecture.Injector

/**
 * Can be use with SimpleInjectorHolder
 *
 */
abstract class InjectorHolder<P : BaseCoordinator<*, *, *>, C : Injector<*, out P>> : ViewModel() {

    var injector: C? = null

    override fun onCleared() {
        injector?.coordinator?.destroy()
        injector = null
        super.onCleared()
    }
}
