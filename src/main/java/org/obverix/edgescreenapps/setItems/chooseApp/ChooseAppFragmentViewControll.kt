/*
 * Fragment for the apps tab: it gives the shared choose-item base its Dagger component and, as its
 * load step, runs the app's default-data setup.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

import android.os.Bundle

import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.obverix.edgescreenapps.dagger.app.AppModule

/**
 * The apps tab: the "app_" items, kept up with the launchable apps each time it loads.
 */
class ChooseAppFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseAppCoordinator, ChooseAppInjector, ChooseAppInjectorHolder>() {

    override val injectorHolderClass: Class<ChooseAppInjectorHolder>
        get() = ChooseAppInjectorHolder::class.java

    override fun handleError(error: Throwable) {
    }

    override fun loadItems() {
        // requireContext throws if the fragment is detached when the load runs.
        Utility.createDefaultData(requireContext())
    }

    override fun getInjector(bundle: Bundle): ChooseAppInjector {
        // A new component per call, from the hosting activity and a module wrapping this fragment;
        // inject below then fills this fragment's fields from it.
        return DaggerChooseAppInjector.builder()
                .appModule(AppModule(requireActivity()))
                .chooseAppModuleCoordinator(ChooseAppModuleCoordinator(this))
                .build()
    }

    override fun inject(injector: ChooseAppInjector) {
        injector.inject(this)
    }
}
