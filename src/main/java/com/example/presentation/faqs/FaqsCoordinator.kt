/*
 * Hands the FAQs view state and both composers to the base coordinator, then calls
 * coordinateDataStreamAndStartEventEmission during construction.
 */
package com.example.presentation.faqs

import com.example.architecture.BaseCoordinator

class FaqsCoordinator(
        viewState: FaqsViewState,
        eventComposer: FaqsEventComposer,
        resultComposer: FaqsResultComposer
): BaseCoordinator<FaqsViewState, FaqsEvent, FaqsEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
