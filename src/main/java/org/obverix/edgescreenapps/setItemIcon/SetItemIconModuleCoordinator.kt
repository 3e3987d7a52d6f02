/*
 * Dagger module built from the item id, folder id, view and item state. It provides one view
 * state, adapter and coordinator per activity scope, and the coordinator hands that same view
 * state to its result composer.
 */
package org.obverix.edgescreenapps.setItemIcon

import dagger.Module
import dagger.Provides
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class SetItemIconModuleCoordinator(var itemId : String?, var folderId : String?, var view : SetItemIconViewControll, var itemState : Int) {

  @Provides
  @ActivityScope
  fun coordinator(viewState: SetItemIconViewState, drawableAdapter: DrawableAdapter) =
    SetItemIconCoordinator(
      viewState,
      SetItemIconEventComposer( itemId ,folderId , itemState, drawableAdapter),
      SetItemIconResultComposer(viewState)
    )

  @Provides
  @ActivityScope
  fun viewState() = SetItemIconViewState()

  /**
   * The view serves as the adapter's Context, and the list stays null until updateData fills it.
   */
  @Provides
  @ActivityScope
  fun adapter() = DrawableAdapter(view,null)
}
