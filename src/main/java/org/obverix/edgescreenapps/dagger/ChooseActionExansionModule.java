/*
 * Provides a ChooseActionExpansionEdge with its presenter and item list adapter, each bound once
 * per ActivityScope component. The adapter is built from the edge's activity, its package manager
 * and the injected icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionEdge;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionPresenter;

@dagger.Module
public class ChooseActionExansionModule {

    /**
     * Public and not final, so any code can swap the edge before the adapter is first requested.
     * That changes which activity the adapter is built from.
     */
    public ChooseActionExpansionEdge view;

    public ChooseActionExansionModule(ChooseActionExpansionEdge view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseChooseItemPresenter presenter() {
        return new ChooseActionExpansionPresenter(null);
    }

    @Provides
    @ActivityScope
    ItemsListAdapter adapter(IconPackManager.IconPack iconPack) {
        // getActivity() is called twice and must not be null at that moment, or the package
        // manager lookup throws.
        return new ItemsListAdapter(view.getActivity(), null,
                view.getActivity().getPackageManager(), iconPack, R.layout.item_items_list);
    }
}
