/*
 * Lets an activity or fragment obtain its injector from an InjectorHolder scoped by
 * ViewModelProviders and then inject itself. The steps run in a fixed order. First the holder is
 * looked up. Next, getInjector creates the injector only if the holder has none. Then inject
 * receives that injector, and finally injectorHolder is set.
 */
package org.obverix.edgescreenapps.base.viewControll

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.example.architecture.BaseCoordinator
import com.example.architecture.Injector

/**
 * fragment and activity need implement interface to
 * Binding repository to coordinator when on create
 */
interface InjectionPoint<P : BaseCoordinator<*, *, *>, C : Injector<*, out P>, CH : InjectorHolder<out P, C>> {
    fun injectToActivity(activity: FragmentActivity, androidBundle: Bundle?) {
        ViewModelProviders.of(activity)[injectorHolderClass].apply {
            // A null bundle is replaced by Bundle.EMPTY before getInjector can see it.
            inject(this, androidBundle ?: Bundle.EMPTY) { activity.finish() }
            injectorHolder = this
        }
    }

    fun injectToFragment(fragment: Fragment, androidBundle: Bundle?) {
        ViewModelProviders.of(fragment)[injectorHolderClass].apply {
            inject(this, androidBundle ?: Bundle.EMPTY) { fragment.activity?.finish() }
            injectorHolder = this
        }
    }

    var injectorHolder: CH?

    fun getInjector(args: Bundle): C

    fun inject(injector: C)

    val injector: C
        get() = injectorHolder!!.injector!!

    val injectorHolderClass: Class<CH>

    // Creates the holder's injector on first use, then injects it into this point
    private fun inject(holder: CH, bundle: Bundle, function: () -> Unit) {
        // A holder returned again for the same ViewModel owner keeps its injector, so the bundle
        // is ignored on that path.
        if (holder.injector == null) {
            holder.injector = getInjector(bundle)
        }
        holder.injector?.let { inject(it) }
    }

}
