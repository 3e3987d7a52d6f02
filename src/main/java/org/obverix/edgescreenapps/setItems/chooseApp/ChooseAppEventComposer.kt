/*
 * Maps each kind of choose-item view event to the work it triggers. Searches and view creation
 * become ChooseAppUseCase queries, and unbinding becomes the shared base unbind use case. Clicks,
 * current-item changes and permission signals are wrapped in JustResult, so they reach the result
 * side directly without a database query.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

import com.example.architecture.UseCase
import com.example.component.JustResult

import io.reactivex.Observable

import java.util.ArrayList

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

class ChooseAppEventComposer: BaseChooseItemEventComposer() {
	override fun toActionObservable(events: Observable<BaseChooseItemEvent>): ArrayList<Observable<out UseCase>> {
		// Each entry filters the shared events stream by class with ofType, so any event type
		// missing from this list produces no use case here. ViewCreate maps to a single object, so
		// every creation event reuses the same use case instance.
		return arrayListOf<Observable<out UseCase>>(
				events.ofType(SearchApp::class.java).map { ChooseAppUseCase.SearchApp(it.string) },
				events.ofType(ViewCreate::class.java).map { ChooseAppUseCase.ViewCreate },
				events.ofType(ItemClick::class.java).map { JustResult(ItemClickResult(it.item)) },
				events.ofType(CurrentItemChange::class.java).map { JustResult(CurrentItemChangeResult(it.item)) },
				events.ofType(ContactPermissionGranted::class.java).map { JustResult(PermissionGrantedResult) },
				events.ofType(NeedPermission::class.java).map { JustResult(NeedPermissionResult) },
				events.ofType(UnbindView::class.java).map { BaseChooseItemUseCase.UnbindView }
		)
	}

}
