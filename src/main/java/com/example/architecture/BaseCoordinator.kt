package com.example.architecture

import com.example.component.DI
import com.example.component.SchedulerType
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Lives as long as its screen's injector: events from the bound view become use cases, their
 * results become states, and the states reach the view on the main thread. A view that binds gets
 * only the states that come after it bound.
 */
abstract class BaseCoordinator<S : ViewState, E : Event, EC : BaseEventComposer<E>>(
    protected val viewState: S,
    protected val eventComposer: EC,
    private val resultComposer: BaseResultComposer<S>
) {
    private val eventRL = PublishRelay.create<E>()
    private val resultRL = PublishRelay.create<Result>()
    private val stateRL = PublishRelay.create<S>()
    private val destroyDisposable = CompositeDisposable()
    private val viewDisposable = CompositeDisposable()

    protected fun coordinateDataStreamAndStartEventEmission() {
        val useCaseResults = eventComposer.toUseCases(eventRL).flatMap { useCase ->
            val scheduler = when (useCase.schedulerType) {
                SchedulerType.UI -> DI.schedulers.main
                SchedulerType.IO -> DI.schedulers.ios
            }
            useCase.execute().subscribeOn(scheduler).onErrorReturn { ErrorResult(it) }
        }
        Observable.merge(useCaseResults, resultRL)
            .observeOn(DI.schedulers.main)
            .compose { resultComposer.toViewStates(it) }
            .subscribe(stateRL)
            .disposeOnDestroy()
    }

    fun bindViewController(viewEvents: Observable<E>, viewStateConsumer: (Observable<S>) -> Unit) {
        viewStateConsumer(stateRL)
        viewDisposable.add(viewEvents.subscribe(eventRL))
    }

    fun unbindViewController() {
        viewDisposable.clear()
    }

    fun fireResult(result: Result) {
        resultRL.accept(result)
    }

    fun disposeOnDestroy(disposable: Disposable) {
        destroyDisposable.add(disposable)
    }

    @JvmName("disposeThisOnDestroy")
    fun Disposable.disposeOnDestroy() {
        disposeOnDestroy(this)
    }

    open fun destroy() {
        viewDisposable.dispose()
        destroyDisposable.dispose()
    }
}
