/*
 * Dagger module that keeps the fragment controller and provides the view state, coordinator and
 * adapters, each once per ActivityScope component. The coordinator and its result composer share
 * the provided view state. Both adapters are built from the controller's activity.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut

import dagger.Module
import dagger.Provides

import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class ChooseShortcutModuleCoordinator(var view: ChooseShortcutFragmentViewControll) {

    @Provides
    @ActivityScope
    fun coordinator(viewState: BaseChooseItemViewState): ChooseShortcutCoordinator{
        // The same viewState instance goes to the coordinator and to the result composer, while
        // the event composer is created fresh here.
        return ChooseShortcutCoordinator(viewState, ChooseShortcutEventComposer(), BaseChooseItemResultComposer(viewState))
    }

    @Provides
    @ActivityScope
    fun viewState(): BaseChooseItemViewState {
        return BaseChooseItemViewState()
    }

    /**
     * The activity!! calls throw if the fragment is not attached when Dagger builds this adapter.
     */
    @Provides
    @ActivityScope
    fun fakeAdapter(iconPack: IconPackManager.IconPack?): ItemsListAdapter {
        return ItemsListAdapter(
                view.activity!!,
                null,
                view.activity!!.packageManager,
                iconPack,
                R.layout.item_items_list_radio_button)
    }

    @Provides
    @ActivityScope
    fun adapter(): ShortcutListAdapter {
        return ShortcutListAdapter(
                view.activity!!, null)

    }




}
