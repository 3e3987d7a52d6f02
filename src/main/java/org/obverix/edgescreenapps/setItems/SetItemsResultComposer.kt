/*
 * Reduces each result to a new view state. Next and previous successes both update the current
 * index and item. The first-item and set-items successes call their own state methods,
 * OkButtonResult triggers okButton(), and any other result is passed to the base composer.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class SetItemsResultComposer(viewState: SetItemsViewState) :
        BaseResultComposer<SetItemsViewState>(viewState) {

    override fun updateState(result: Result, state: SetItemsViewState): SetItemsViewState {
        return when (result) {

            is SetItemsUseCase.NextButton.Success -> state.currentItemChange(result.currentIndex, result.item)
            is SetItemsUseCase.PreviousItem.Success -> state.currentItemChange(result.currentIndex, result.item)
            is SetItemsUseCase.CurrentFirst.Success -> state.currentItemFirst(result.item)
            is SetItemsUseCase.SetCurrentItems.Success -> state.setItems(result.item)
            is OkButtonResult -> state.okButton()
            else -> super.updateState(result, state)
        }
    }
}
