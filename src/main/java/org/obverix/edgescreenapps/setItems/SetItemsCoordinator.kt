/*
 * Connects the view state, event composer and result composer, and starts the event-to-state
 * pipeline as soon as it is built.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.BaseCoordinator

class SetItemsCoordinator(viewState: SetItemsViewState,
                          eventComposer: SetItemsEventComposer,
                          resultComposer: SetItemsResultComposer) :
        BaseCoordinator<SetItemsViewState, SetItemsEvent, SetItemsEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        // Called from init, so emission begins the moment the provider constructs it.
        coordinateDataStreamAndStartEventEmission()
    }
}
