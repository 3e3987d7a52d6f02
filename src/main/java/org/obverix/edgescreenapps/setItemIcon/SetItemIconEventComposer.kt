/*
 * Turns screen events into use cases. UnbindView maps to a fixed UnbindView use case, and
 * ItemClick becomes an ItemClick use case that carries the picked icon with the item id, item
 * state and folder id given at construction.
 */
package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import io.reactivex.Observable

class SetItemIconEventComposer(
  private val itemId : String?,
  private val folderId : String?,
  private val itemState : Int,
  private val drawableAdapter: DrawableAdapter
)

  : BaseEventComposer<SetItemIconEvent>() {

  override fun toActionObservable(events: Observable<SetItemIconEvent>): ArrayList<Observable<out UseCase>> {

    val unbindView = events.ofType(UnbindView::class.java)
      .map { SetItemIconUseCase.UnbindView }

    val itemClick = events.ofType(ItemClick::class.java)
      .map { SetItemIconUseCase.ItemClick(it.bitmapInfo,itemId,itemState,folderId) }

    // Only these two streams are returned, so other events, such as LoadAllItemOk, produce no use
    // case here.
    return arrayListOf(unbindView,itemClick)
  }
}
