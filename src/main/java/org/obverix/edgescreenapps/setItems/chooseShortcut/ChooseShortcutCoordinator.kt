/*
 * Coordinates the shortcut-picking screen. It first starts the base coordinator's data stream and
 * event emission. It then turns each RealmResultBus event posted on the main event bus into a
 * RealmResultChange result for the coordinator.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

import org.obverix.edgescreenapps.android.EventBusMain
import org.obverix.edgescreenapps.android.RealmResultBus
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemCoordinator
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemEventComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.base.baseChooseItem.RealmResultChange

class ChooseShortcutCoordinator(viewState: BaseChooseItemViewState,
                                eventComposer: BaseChooseItemEventComposer,
                                resultComposer: BaseChooseItemResultComposer
): BaseChooseItemCoordinator(viewState,eventComposer, resultComposer) {

    /**
     * The bus subscription is handed to disposeOnDestroy, so it is tied to the coordinator's
     * destruction instead of being held here.
     */
    init {
        coordinateDataStreamAndStartEventEmission()

//        chuyen ket qua realm tu event bus thanh RealmResultChange

        disposeOnDestroy(
                EventBusMain.onEventOf(RealmResultBus::class.java)
                        .subscribe { fireResult(RealmResultChange(it.result)) }
        )

    }


}
