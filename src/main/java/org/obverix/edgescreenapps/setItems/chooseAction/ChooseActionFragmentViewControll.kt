/*
 * Fragment for the actions tab that plugs its own Dagger component into the shared choose-item
 * base; unlike the apps tab, its load step creates no items, so it lists only what is already
 * stored.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import android.os.Bundle

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.obverix.edgescreenapps.dagger.app.AppModule

/**
 * The actions tab: the "action_" items the app makes on each start.
 */
class ChooseActionFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseActionCoordinator, ChooseActionInjector, ChooseActionInjectorHolder>() {

    override val injectorHolderClass: Class<ChooseActionInjectorHolder>
        get() = ChooseActionInjectorHolder::class.java

    override fun handleError(error: Throwable) {
    }

    override fun loadItems() {
    }

    override fun getInjector(bundle: Bundle): ChooseActionInjector {
        // Builds a new component on each call, from the hosting activity and a module wrapping
        // this fragment; requireActivity throws if the fragment is detached.
        return DaggerChooseActionInjector.builder()
                .appModule(AppModule(requireActivity()))
                .chooseActionModuleCoordinator(ChooseActionModuleCoordinator(this))
                .build()
    }

    override fun inject(injector: ChooseActionInjector) {
        injector.inject(this)
    }
}
