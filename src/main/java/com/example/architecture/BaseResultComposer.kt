package com.example.architecture

import io.reactivex.Observable

abstract class BaseResultComposer<S : ViewState>(private val viewState: S) {

    open fun updateState(result: Result, state: S): S {
        if (result is ErrorResult) {
            state.handleError = true
            state.error = result.error
        }
        return state
    }

    /**
     * The one state object is reset before each result, then updated by it.
     */
    fun toViewStates(results: Observable<Result>): Observable<S> = results.map { result ->
        viewState.reset()
        updateState(result, viewState)
    }
}
