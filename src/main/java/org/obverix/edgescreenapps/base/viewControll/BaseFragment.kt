/*
 * Base fragment that injects its coordinator and view state and then routes view binding, events
 * and disposal through a ViewControllerHelper. Injection in onCreate must come before the helper
 * is built, because the helper takes the injected coordinator. The inflated root is bound in
 * onViewCreated and unbound in onDestroyView. Progress display is forwarded to the hosting
 * BaseActivity, and activity results are wrapped before reaching subclasses.
 */
package org.obverix.edgescreenapps.base.viewControll

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.architecture.BaseCoordinator
import com.example.architecture.Event
import com.example.architecture.Injector
import com.example.architecture.ViewController
import com.example.architecture.ViewState
import com.example.entensionFunction.currentTime
import com.example.entensionFunction.lazyFast
import com.example.entensionFunction.loge

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.obverix.edgescreenapps.android.ActivityResult
import org.obverix.edgescreenapps.android.LoggerImpl

import timber.log.Timber

abstract class BaseFragment<P : BaseCoordinator<S, E, *>, S : ViewState, E : Event, C : Injector<*, out P>, CH : InjectorHolder<out P, C>>
    : Fragment(), ViewController<S, E, BaseViewsProvider>,
    InjectionPoint<P, C, CH>{

    protected abstract val layoutRes: Int

    @Inject
    protected lateinit var coordinator: P

    @Inject
    protected lateinit var viewState: S

    override var injectorHolder: CH? = null

    /**
     * Resolved on first use. It throws a ClassCastException if the hosting activity is not a
     * BaseActivity.
     */
    protected val activityHost: BaseActivity<*, *, *, *, *> by lazyFast { requireActivity() as BaseActivity<*, *, *, *, *> }

    /**
     * Null until onCreate. bindView and unbindView force-unwrap it, while addToAutoDispose and
     * fireEvent tolerate null.
     */
    private var viewControllerHelper: ViewControllerHelper<S, E, BaseViewsProvider>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectToFragment(
            this,
            (arguments ?: Bundle(1)).also { savedInstanceState?.let(it::putAll) })
        // Reading coordinator before injection would throw, since it is lateinit. Both references
        // are weak, so the helper does not keep the fragment or coordinator alive.
        viewControllerHelper = ViewControllerHelper(WeakReference(this), WeakReference(coordinator))

    }

    override fun onStart() {
        super.onStart()
        viewVisible()
    }

    override fun onStop() {
        Timber.e("viewInvisible")
        viewInvisible()

        super.onStop()
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out E>> = ArrayList()

    override fun bindView(viewsProvider: BaseViewsProvider) {
        viewControllerHelper!!.bindView(viewsProvider)
    }

    override fun unbindView() {
        viewControllerHelper!!.unbindView()
    }

    override fun viewVisible() {
    }

    override fun viewInvisible() {
    }

    override fun handleBackPress() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val time = currentTime()
        return inflater.inflate(layoutRes, container, false).also {
            // Logs the difference between two currentTime readings around the inflate call.
            loge { "BaseFragment onCreateView: time inflate: ${currentTime() - time}" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the layout's root view is not a ViewGroup.
        bindView(BaseViewsProvider(view as ViewGroup, activityHost))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Subclasses see the wrapped result before the superclass handles it.
        handleActivityResult(ActivityResult.fromOnActivityResultReturn(activityHost, requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    protected open fun handleActivityResult(result: ActivityResult) {}

    protected fun addToAutoDispose(vararg disposable: Disposable) {
        viewControllerHelper?.addToAutoDispose(*disposable)
    }

    override fun onDestroyView() {
        unbindView()
        super.onDestroyView()
    }

    protected fun fireEvent(event: E) {
        // When the helper is null, the event is dropped and an exception is logged rather than
        // thrown.
        viewControllerHelper?.fireEvent(event) ?: LoggerImpl.logException(IllegalArgumentException("viewControllerHelper null"))
    }

    override fun showProgress() {
        activityHost.showProgress()
    }

    override fun hideProgress() {
        activityHost.hideProgress()
    }
    open fun clear(){

    }
}
