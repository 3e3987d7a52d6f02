/*
 * Turns the contact chooser's UI events into the use cases that the base coordinator executes.
 */
package org.obverix.edgescreenapps.setItems.chooseContact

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

class ChooseContactEventComposer : BaseChooseItemEventComposer() {

    /**
     * Each ofType branch keeps only one event class, so an event type not listed here produces
     * nothing. SearchApp and ViewCreate become ChooseContactUseCase queries on contact items, and
     * UnbindView goes to the shared base use case. The other four events need no query and are
     * wrapped in JustResult around a prebuilt result. For example, an ItemClick on an item yields
     * JustResult(ItemClickResult(item)), and a SearchApp event's text becomes
     * ChooseContactUseCase.SearchApp(text).
     */
    override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf<Observable<out UseCase>>(
                events.ofType(SearchApp::class.java).map { ChooseContactUseCase.SearchApp(it.string) },
                events.ofType(ViewCreate::class.java).map { ChooseContactUseCase.ViewCreate },
                events.ofType(ItemClick::class.java).map { JustResult(ItemClickResult(it.item)) },
                events.ofType(CurrentItemChange::class.java).map { JustResult(CurrentItemChangeResult(it.item)) },
                events.ofType(ContactPermissionGranted::class.java).map { JustResult(PermissionGrantedResult) },
                events.ofType(NeedPermission::class.java).map { JustResult(NeedPermissionResult) },
                events.ofType(UnbindView::class.java).map { BaseChooseItemUseCase.UnbindView }
                )
    }


}
