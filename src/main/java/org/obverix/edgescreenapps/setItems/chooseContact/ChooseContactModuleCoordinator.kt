/*
 * Dagger providers for the contact chooser: a single view state, a coordinator built on it, and
 * the list adapter.
 */
package org.obverix.edgescreenapps.setItems.chooseContact

import dagger.Module
import dagger.Provides
import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class ChooseContactModuleCoordinator (var view: ChooseContactFragmentViewControll) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: BaseChooseItemViewState)
            : ChooseContactCoordinator {
        // The scoped view state passed in here is the same instance handed to the result composer,
        // so both work on one state.
        return ChooseContactCoordinator(viewState, ChooseContactEventComposer(), BaseChooseItemResultComposer(viewState))
    }
    
    @Provides
    @ActivityScope
    fun viewState(): BaseChooseItemViewState {
        return BaseChooseItemViewState()
    }
    
    @Provides
    @ActivityScope
    fun adapter(iconPack: IconPackManager.IconPack?): ItemsListAdapter {
        return ItemsListAdapter(
                view.activity!!,
                null, view.activity!!.packageManager, iconPack,
             R.layout.item_items_list_radio_button)
    }

}
