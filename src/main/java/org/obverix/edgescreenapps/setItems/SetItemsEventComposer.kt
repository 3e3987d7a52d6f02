/*
 * Turns this screen's UI events into use cases or a ready result. Each one is stamped with the
 * item type, collection id and slot id fixed at construction. Events are split by concrete class
 * into one stream per class, and all the streams are returned together as a list.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import com.example.component.JustResult

import io.reactivex.Observable

import java.util.ArrayList

class SetItemsEventComposer(private val itemType: Int,
                            private val itemIndex: Int,
                            private val collectionId: String?,
                            private val slotId: String?) : BaseEventComposer<SetItemsEvent>() {

    /**
     * Only the classes listed here get a stream, so another SetItemsEvent subclass produces
     * nothing from this method. OkButton skips use cases and becomes JustResult(OkButtonResult),
     * and UnbindView maps to the field-less SetItemsUseCase.UnbindView. For example, NextButton(2)
     * becomes SetItemsUseCase.NextButton(2, itemType, collectionId, slotId).
     */
    override fun toActionObservable(events: Observable<SetItemsEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf<Observable<out UseCase>>(events.ofType(SetCurrentItem::class.java).map { SetItemsUseCase.SetCurrentItems(it.item, it.current, itemType, collectionId, slotId) },
                events.ofType(CurrentItemFirst::class.java).map { SetItemsUseCase.CurrentFirst(it.current, itemType, collectionId, slotId) },
                events.ofType(NextButton::class.java).map { SetItemsUseCase.NextButton(it.current, itemType, collectionId, slotId) },
                events.ofType(PreviousButton::class.java).map { SetItemsUseCase.PreviousItem(it.current, itemType, collectionId, slotId) },
                events.ofType(OkButton::class.java).map { JustResult(OkButtonResult) },
                events.ofType(UnbindView::class.java).map { SetItemsUseCase.UnbindView }
        )
    }

}
