/*
 * Ties together the icon screen's view state, event composer and result composer. The init block
 * starts the stream wiring as soon as the object is built, so no separate start call is needed.
 */
package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.BaseCoordinator

class SetItemIconCoordinator(

  viewState: SetItemIconViewState,
  eventComposer: SetItemIconEventComposer,
  resultComposer: SetItemIconResultComposer

) : BaseCoordinator<SetItemIconViewState, SetItemIconEvent, SetItemIconEventComposer>(
  viewState,
  eventComposer,
  resultComposer
) {

  init {
    coordinateDataStreamAndStartEventEmission()
  }
}
