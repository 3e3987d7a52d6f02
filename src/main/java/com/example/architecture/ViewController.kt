/*
 * Contract for a screen's view: it sets up and binds its views, renders each state, shows errors
 * and progress, and exposes its widget events as observables.
 */
package com.example.architecture

import io.reactivex.Observable

import java.util.ArrayList

interface ViewController<S : ViewState, E : Event, VP : ViewsProvider> {
    fun setupViews()

    fun render(state: S)

    fun handleError(error: Throwable)

    fun mapViewEventsToObservables(): ArrayList<Observable<out E>>

    fun bindView(viewsProvider: VP)

    fun unbindView()

    fun viewVisible()

    fun viewInvisible()

    fun handleBackPress(): Boolean

    fun showProgress()

    fun hideProgress()
}
