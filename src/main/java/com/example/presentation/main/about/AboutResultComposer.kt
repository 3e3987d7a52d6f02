/*
 * Result composer for the About view state; updateState defers entirely to the base implementation
 * without extra cases.
 */
package com.example.presentation.main.about

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class AboutResultComposer(
    viewState: AboutViewState
): BaseResultComposer<AboutViewState>(viewState) {

    override fun updateState(result: Result, state: AboutViewState): AboutViewState {
        return super.updateState(result, state)
    }
}
