/*
 * Connects the contact chooser's view state, event composer and result composer to the shared base
 * coordinator.
 */
package org.obverix.edgescreenapps.setItems.chooseContact

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemCoordinator
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemEventComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState

class ChooseContactCoordinator(viewState: BaseChooseItemViewState,
                               eventComposer: BaseChooseItemEventComposer,
                               resultComposer: BaseChooseItemResultComposer) : BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {

    init {
        // This runs at construction, so the data stream is connected and events start flowing as
        // soon as the module builds the coordinator.
        coordinateDataStreamAndStartEventEmission()
    }




}
