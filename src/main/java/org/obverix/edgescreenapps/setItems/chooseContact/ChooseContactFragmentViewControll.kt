/*
 * Contact-chooser fragment that starts loading contacts when READ_CONTACTS is granted and sends a
 * permission signal when it is not. It also builds its own Dagger injector.
 */
package org.obverix.edgescreenapps.setItems.chooseContact

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import org.obverix.edgescreenapps.base.ContactLoader
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll
import org.obverix.edgescreenapps.dagger.app.AppModule

class ChooseContactFragmentViewControll : BaseChooseItemFragmentViewControll<ChooseContactCoordinator, ChooseContactInjector, ChooseContactInjectorHolder>() {

    /**
     * Single-value enum used only as the payload of the permission signal, which carries no data.
     */
    enum class Irrelevant {
        INSTANCE
    }

    override fun handleError(error: Throwable) {

    }
    
    override fun loadItems() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED) {
            // initLoader reuses loader id 0 if it already exists, so repeated calls do not start a
            // second ContactLoader.
            loaderManager.initLoader(0, null, ContactLoader(requireActivity().applicationContext))
        } else {
            needContactPermissionSJ.onNext(Irrelevant.INSTANCE)
        }
    }
    
    override val injectorHolderClass: Class<ChooseContactInjectorHolder>
            get() = ChooseContactInjectorHolder::class.java

    /**
     * The module receives this fragment so that its providers can reach the hosting activity.
     */
    override fun getInjector(bundle: Bundle): ChooseContactInjector {
        return DaggerChooseContactInjector
                .builder()
                .appModule(AppModule(requireActivity()))
                .chooseContactModuleCoordinator(ChooseContactModuleCoordinator(this))
                .build()
    }

    override fun inject(injector: ChooseContactInjector) {
        injector.inject(this)

    }


}
