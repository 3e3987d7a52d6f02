/*
 * Dagger module that wires the action-choosing screen. It provides one activity-scoped
 * BaseChooseItemViewState. That same instance is given to the coordinator and to its result
 * composer, so results and rendering share state. It also builds a radio-button list adapter from
 * the view's activity and an optional icon pack.
 */
package org.obverix.edgescreenapps.setItems.chooseAction

import dagger.Module
import dagger.Provides

import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class ChooseActionModuleCoordinator(
    var view: ChooseActionFragmentViewControll
) {

    /**
     * Dagger supplies the scoped viewState here, so the coordinator and
     * BaseChooseItemResultComposer hold the same object.
     */
    @Provides
    @ActivityScope
    fun coordinator(
        viewState: BaseChooseItemViewState
    ) = ChooseActionCoordinator(
        viewState,
        ChooseActionEventComposer(),
        BaseChooseItemResultComposer(viewState)
    )

    @Provides
    @ActivityScope
    fun viewState() = BaseChooseItemViewState()

    /**
     * This may only be resolved while the view is attached to an activity, since view.activity!!
     * throws otherwise. The icon pack may be null.
     */
    @Provides
    @ActivityScope
    fun adapter(
        iconPack: IconPackManager.IconPack?
    ) = ItemsListAdapter(
        view.activity!!,
        null,
        view.activity!!.packageManager,
        iconPack,
        R.layout.item_items_list_radio_button
    )

}
