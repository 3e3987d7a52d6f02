/*
 * Reduces results into view state: a successful ItemClick use case returns state.itemClick(), and
 * every other result goes to the base class's handling.
 */
package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class SetItemIconResultComposer(viewState: SetItemIconViewState) :
  BaseResultComposer<SetItemIconViewState>(viewState) {

  override fun updateState(result: Result, state: SetItemIconViewState): SetItemIconViewState {
    return if (result is SetItemIconUseCase.ItemClick.Success)
      state.itemClick()
    else super.updateState(result, state)
  }
}
