/*
 * Coordinates the action-choosing list by reusing the base choose-item coordinator. It starts the
 * view state's event and result stream on construction. It also refires a LoadNewAction result
 * each time the main event bus posts LoadNewListAction.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import org.obverix.edgescreenapps.android.EventBusMain
import org.obverix.edgescreenapps.android.LoadNewListAction
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemCoordinator
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemEventComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.base.baseChooseItem.LoadNewAction

class ChooseActionCoordinator(
    viewState: BaseChooseItemViewState,
    eventComposer: BaseChooseItemEventComposer,
    resultComposer: BaseChooseItemResultComposer
): BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {
    /**
     * The stream is coordinated before the bus subscription is made, so results fired from the bus
     * always have a running pipeline to reach; the subscription is released when the coordinator
     * is destroyed.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
        // Reload the list whenever a new action list is announced on the bus
        EventBusMain.onEventOf(LoadNewListAction::class.java)
            .subscribe { fireResult(LoadNewAction) }
            .disposeOnDestroy()
    }
}
