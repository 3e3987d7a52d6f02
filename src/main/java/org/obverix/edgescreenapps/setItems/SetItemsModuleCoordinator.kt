/*
 * Dagger module that gives this screen activity-scoped bindings built from the values passed to
 * its constructor. The coordinator receives the scoped view state and shares that same instance
 * with its result composer. The pager adapter uses the view as its Context and takes its fragment
 * manager and both processors from it.
 */
package org.obverix.edgescreenapps.setItems

import dagger.Module
import dagger.Provides

import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class SetItemsModuleCoordinator(
        var view: SetItemsViewControll,
        var itemsType: Int,
        var itemIndex: Int,
        var collectionId: String?,
        var slotId: String?) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: SetItemsViewState): SetItemsCoordinator = SetItemsCoordinator(
            viewState,
            SetItemsEventComposer(itemsType, itemIndex, collectionId, slotId),
            SetItemsResultComposer(viewState)
    )

    @Provides
    @ActivityScope
    fun viewState(): SetItemsViewState {
        return SetItemsViewState()
    }

    @Provides
    @ActivityScope
    fun adapter(): SetItemsPagerAdapter = SetItemsPagerAdapter(view,view.supportFragmentManager,view.onCurrentItemChange(),view.onSetItem())
}
