/*
 * Links one view controller to its coordinator, holding both only through weak references.
 * bindView sets up the views and hands the coordinator a stream of view events from a relay gated
 * by eventDeferer, plus a callback that subscribes to the view-state stream. Each state goes to
 * error handling, then the progress indicator, then render. Events emitted by the controller are
 * merged into the same relay through fireEvent. unbindView detaches the coordinator, stops
 * eventDeferer and clears every subscription, so bindView must run again before events or states
 * flow.
 */
package org.obverix.edgescreenapps.base.viewControll

import com.example.architecture.BaseCoordinator
import com.example.architecture.EmissionDeferer
import com.example.architecture.Event
import com.example.architecture.ViewController
import com.example.architecture.ViewState
import com.example.architecture.ViewsProvider
import com.example.entensionFunction.logException
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class ViewControllerHelper<S : ViewState, E : Event, VP : ViewsProvider>(
        private val viewControllerWeakRef: WeakReference<ViewController<S, E, VP>>,
        private val coordinatorWeakRef: WeakReference<BaseCoordinator<S, E, *>>) {

    private val eventRL: PublishRelay<E> = PublishRelay.create<E>()
    private val viewStateDisposable = CompositeDisposable()
    private val eventDeferer = EmissionDeferer<E>()
    private var viewControllerName = "null"


    fun bindView(viewsProvider: VP) {
        // Captured here so the log in observeViewState can still name the controller after the
        // weak reference is cleared.
        viewControllerName = viewControllerWeakRef.get()!!::class.java.simpleName
        eventDeferer.startEmission()

        viewControllerWeakRef.get()!!.setupViews()
        coordinatorWeakRef.get()!!.run {
            bindViewController(onViewEvent(), {
                observeViewState(it)
            })
        }

        // Events from every observable the controller returns go through fireEvent, so the
        // coordinator receives them in the same way as events fired directly.
        val disposable = Observable.merge(viewControllerWeakRef.get()!!.mapViewEventsToObservables())
                .subscribe {
                    fireEvent(it)
                }
        addToAutoDispose(disposable)
    }

    private fun observeViewState(viewStateObservable: Observable<S>) {
        val disposable = viewStateObservable
                .subscribe { state ->
                    if (state.handleError) viewControllerWeakRef.get()?.handleError(state.error!!)

                    // This check comes after handleError, which uses a safe call. A state that
                    // arrives once the controller is collected is logged and skipped instead of
                    // being rendered.
                    if (viewControllerWeakRef.get() == null) {
                        logException(IllegalStateException("ViewControllerHelper viewController null ${coordinatorWeakRef.get()?.javaClass?.name} viewController: $viewControllerName"))
                        return@subscribe
                    }

                    if (state.progressIndicatorVisibilityChanged) {
                        if (state.progressIndicatorShown) viewControllerWeakRef.get()?.showProgress()
                        else viewControllerWeakRef.get()?.hideProgress()
                    }
                    viewControllerWeakRef.get()!!.render(state)
                }


        addToAutoDispose(disposable)
    }


    private fun onViewEvent(): Observable<E> {
        return eventRL
                .compose(eventDeferer.deferUntilStart())
    }

    fun unbindView() {
        coordinatorWeakRef.get()!!.unbindViewController()
        eventDeferer.stopEmission()
        // clear, unlike dispose, leaves the composite usable, so a later bindView can add new
        // subscriptions to it.
        viewStateDisposable.clear()
    }

    fun fireEvent(event: E) = eventRL.accept(event)


    fun addToAutoDispose(vararg disposables: Disposable) {
        disposables.forEach {
            viewStateDisposable.add(it)
        }
    }
}
