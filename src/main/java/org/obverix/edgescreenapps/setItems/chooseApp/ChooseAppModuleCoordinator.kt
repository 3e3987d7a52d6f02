/*
 * Dagger module that supplies the ChooseApp screen's coordinator, view state and list adapter,
 * each once per activity scope. The coordinator and its result composer share the same view state
 * instance.
 */
package org.obverix.edgescreenapps.setItems.chooseApp

import dagger.Module
import dagger.Provides

import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemResultComposer
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState
import org.obverix.edgescreenapps.dagger.scope.ActivityScope

@Module
class ChooseAppModuleCoordinator(var view: ChooseAppFragmentViewControll) {

	@Provides
	@ActivityScope
	fun coordinator(viewState: BaseChooseItemViewState) = ChooseAppCoordinator(viewState, ChooseAppEventComposer(), BaseChooseItemResultComposer(viewState))

	@Provides
	@ActivityScope
	fun viewState() = BaseChooseItemViewState()

	@Provides
	@ActivityScope
	fun adapter(iconPack: IconPackManager.IconPack?): ItemsListAdapter = ItemsListAdapter(view.activity!!, null, view.activity!!.packageManager, iconPack, R.layout.item_items_list_radio_button)
}
