/*
 * Turns base choose-item UI events into use cases for the action-choosing screen. ViewCreate and
 * SearchApp become ChooseActionUseCase work. Clicks, current-item changes and permission events
 * skip any work: they are wrapped in JustResult so that the result composer receives them
 * directly. UnbindView becomes the shared base use case.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import com.example.architecture.UseCase
import com.example.component.JustResult

import io.reactivex.Observable

import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemEvent
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemEventComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemUseCase
import org.obverix.edgescreenapps.base.baseChooseItem.ContactPermissionGranted
import org.obverix.edgescreenapps.base.baseChooseItem.CurrentItemChange
import org.obverix.edgescreenapps.base.baseChooseItem.CurrentItemChangeResult
import org.obverix.edgescreenapps.base.baseChooseItem.ItemClick
import org.obverix.edgescreenapps.base.baseChooseItem.ItemClickResult
import org.obverix.edgescreenapps.base.baseChooseItem.NeedPermission
import org.obverix.edgescreenapps.base.baseChooseItem.NeedPermissionResult
import org.obverix.edgescreenapps.base.baseChooseItem.PermissionGrantedResult
import org.obverix.edgescreenapps.base.baseChooseItem.SearchApp
import org.obverix.edgescreenapps.base.baseChooseItem.UnbindView
import org.obverix.edgescreenapps.base.baseChooseItem.ViewCreate

class ChooseActionEventComposer: BaseChooseItemEventComposer() {
    /**
     * Each list entry filters the event stream to one type with ofType, so an event matches
     * exactly one mapping; event types not listed here produce nothing. SearchApp passes along
     * only its search string, and ItemClick and CurrentItemChange pass their item unchanged.
     */
    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
            events.ofType(ViewCreate::class.java)
                .map { ChooseActionUseCase.ViewCreate},

            events.ofType(SearchApp::class.java)
                .map { ChooseActionUseCase.SearchApp(it.string) },

            events.ofType(ItemClick::class.java)
                .map { JustResult(ItemClickResult(it.item)) },

            events.ofType(CurrentItemChange::class.java)
                .map { JustResult(CurrentItemChangeResult(it.item)) },

            events.ofType(ContactPermissionGranted::class.java)
                .map { JustResult(PermissionGrantedResult) },

            events.ofType(NeedPermission::class.java)
                .map { JustResult(NeedPermissionResult) },

            events.ofType(UnbindView::class.java)
                .map { BaseChooseItemUseCase.UnbindView }

        )
    }
}
