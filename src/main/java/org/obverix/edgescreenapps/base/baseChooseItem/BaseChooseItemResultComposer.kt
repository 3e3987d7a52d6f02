/*
 * Folds each result from the chooser's use cases into the next view state. updateState matches the
 * result's type, calls the matching state method, and returns that method's value as the new
 * state. The empty-adapter results from creating the view and from a search both lead to
 * setEmptyAdapter. Any result not listed falls through to the base composer.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

class BaseChooseItemResultComposer(viewState: BaseChooseItemViewState) :
        BaseResultComposer<BaseChooseItemViewState>(viewState) {

    override fun updateState(result: Result, state: BaseChooseItemViewState): BaseChooseItemViewState {
        // LoadNewAction uses apply, so the returned state is this same object after setLoadAgain,
        // whatever setLoadAgain returns.
        return when (result) {
            is BaseChooseItemUseCase.BaseViewCreateResult.Success -> state.setAdapterResult(result.result)
            is BaseChooseItemUseCase.BaseSearchAppResult.Success -> state.searchApp(result.result)
            is BaseChooseItemUseCase.BaseViewCreateResult.SetAdapterEmpty,
            is BaseChooseItemUseCase.BaseSearchAppResult.SetAdapterEmpty -> state.setEmptyAdapter()
            is RealmResultChange -> state.resultChange(result.item)
            is ItemClickResult -> state.itemClick(result.item)
            is CurrentItemChangeResult -> state.currentItemChange(result.item)
            is NeedPermissionResult -> state.needPermission()
            is PermissionGrantedResult -> state.contactPermissionGranted()
            is ShortCutClickLoad -> state.setShortcutClick(result.resolveInfo)
            is LoadNewAction -> state.apply { setLoadAgain() }
            else -> super.updateState(result, state)
        }
    }
}
