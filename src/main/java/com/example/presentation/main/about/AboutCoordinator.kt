/*
 * Hands the About view state and both composers to the base coordinator and calls
 * coordinateDataStreamAndStartEventEmission during construction, before the instance is returned.
 */
package com.example.presentation.main.about

import com.example.architecture.BaseCoordinator

class AboutCoordinator(
        viewState: AboutViewState,
        eventComposer: AboutEventComposer,
        resultComposer: AboutResultComposer
): BaseCoordinator<AboutViewState, AboutEvent, AboutEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
