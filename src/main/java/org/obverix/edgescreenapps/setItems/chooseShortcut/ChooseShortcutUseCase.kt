/*
 * Holds the shortcut chooser's use cases. Search and view creation each emit a single
 * SetAdapterEmpty result, and SearchApp never reads its search string.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

import com.example.architecture.Result
import com.example.architecture.UseCase

import io.reactivex.Observable

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemUseCase

class ChooseShortcutUseCase {
    data class SearchApp(val stringSearch: String): UseCase() {
        override fun execute(): Observable<Result> {
            return Observable.just(BaseChooseItemUseCase.BaseSearchAppResult.SetAdapterEmpty)
        }

    }

    object ViewCreate: UseCase() {
        override fun execute(): Observable<Result> {
            return Observable.just(BaseChooseItemUseCase.BaseViewCreateResult.SetAdapterEmpty)
        }
    }

}
