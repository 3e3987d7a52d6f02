/*
 * Coordinates the app-choosing screen by starting the base event-to-result pipeline when it is
 * constructed. It also turns each RealmResultBus event from EventBusMain into a RealmResultChange
 * result, and that subscription is disposed when the coordinator is destroyed.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

import org.obverix.edgescreenapps.android.EventBusMain
import org.obverix.edgescreenapps.android.RealmResultBus
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemCoordinator
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemEventComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.base.baseChooseItem.RealmResultChange

class ChooseAppCoordinator (
    viewState: BaseChooseItemViewState, eventComposer: BaseChooseItemEventComposer, resultComposer: BaseChooseItemResultComposer
) : BaseChooseItemCoordinator(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreamAndStartEventEmission()
        // The subscription does not filter by sender, so it also picks up RealmResultBus events
        // posted by ChooseActionUseCase's listeners.
        disposeOnDestroy(EventBusMain.onEventOf(RealmResultBus::class.java)
                    .subscribe {
                        fireResult(RealmResultChange(it.result))
                    })
    }
}
