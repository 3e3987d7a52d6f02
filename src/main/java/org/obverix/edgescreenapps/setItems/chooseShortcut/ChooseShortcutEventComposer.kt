/*
 * Turns the stream of chooser UI events into a list of use-case streams, one for each event type,
 * each picked out with ofType. Events that need no work are wrapped in JustResult around a
 * ready-made result. SearchApp and ViewCreate map to ChooseShortcutUseCase objects whose execute
 * supplies the result, and UnbindView maps to the base use case.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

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
import org.obverix.edgescreenapps.base.baseChooseItem.ShortCutClickLoad
import org.obverix.edgescreenapps.base.baseChooseItem.ShortcutClick
import org.obverix.edgescreenapps.base.baseChooseItem.UnbindView
import org.obverix.edgescreenapps.base.baseChooseItem.ViewCreate

class ChooseShortcutEventComposer: BaseChooseItemEventComposer() {
    /**
     * Each branch filters the same events stream by class, so an event reaches only the branches
     * whose type it is an instance of.
     */
    override fun toActionObservable(
        events: Observable<BaseChooseItemEvent>
    ): ArrayList<Observable<out UseCase>> {

//        doi ShortcutClick thanh ShortCutClickLoad
        val shortcutClickLoad:Observable<JustResult> = events
                .ofType(ShortcutClick::class.java)
                .map{ JustResult(ShortCutClickLoad(it.resolveInfo)) }

        // The search text is carried into the use case, though ChooseShortcutUseCase.SearchApp
        // does not read it and always answers SetAdapterEmpty.
        val searchApp: Observable<UseCase> = events
                .ofType(SearchApp::class.java)
                .map { ChooseShortcutUseCase.SearchApp(it.string) }

        // ViewCreate is a singleton object, so every ViewCreate event yields the same use-case
        // instance.
        val viewCreate: Observable<UseCase> = events
                .ofType(ViewCreate::class.java)
                .map { ChooseShortcutUseCase.ViewCreate }

//        event ItemClick result ItemClickResult
        val itemClick:Observable<JustResult> = events
                .ofType(ItemClick::class.java)
                .map{ JustResult(ItemClickResult(it.item)) }

        // The changed item is passed through unchanged inside the result, with no lookup or
        // loading.
        val currentItemChange: Observable<JustResult> = events
                .ofType(CurrentItemChange::class.java)
                .map { JustResult(CurrentItemChangeResult(it.item)) }

//        doi sang justresult
        val contectPermissionGranted:Observable<JustResult> = events
                .ofType(ContactPermissionGranted::class.java)
                .map { JustResult(PermissionGrantedResult) }


        // Permission events carry no data, so each one maps to the same shared result object.
        val needPermission: Observable<JustResult> = events
                .ofType(NeedPermission::class.java)
                .map { JustResult(NeedPermissionResult) }

        // Unbinding is delegated to the base use case, not to a shortcut-specific one.
        val unbindView: Observable<UseCase> = events
                .ofType(UnbindView::class.java)
                .map { BaseChooseItemUseCase.UnbindView }

        // There are eight streams in all. An event type without a branch here gets no stream from
        // this composer.
        return ArrayList<Observable<out UseCase>>(
                listOf(shortcutClickLoad,searchApp,viewCreate,itemClick, currentItemChange, contectPermissionGranted, needPermission, unbindView))
    }

}
