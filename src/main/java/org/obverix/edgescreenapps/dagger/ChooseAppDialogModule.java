/*
 * Provides a ChooseAppDialogView with an ActivityScope presenter and item list adapter, so each
 * component instance hands out one of each. The adapter takes the view's activity, that activity's
 * package manager and the injected icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseApp.ChooseAppDialogView;
import org.obverix.edgescreenapps.setItems.chooseApp.ChooseAppPresenter;

@dagger.Module
public class ChooseAppDialogModule {

    /**
     * Set by the constructor and used later, when the adapter binding is first resolved.
     */
    ChooseAppDialogView view;

    public  ChooseAppDialogModule(ChooseAppDialogView view){
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseChooseItemPresenter presenter(){
        return new ChooseAppPresenter(null);
    }

    @Provides
    @ActivityScope
    ItemsListAdapter adapter(IconPackManager.IconPack iconPack){
        // The view must already have a non-null activity here; otherwise calling getPackageManager
        // throws.
        return new ItemsListAdapter(view.getActivity(),null,
                view.getActivity().getPackageManager(),iconPack,R.layout.item_items_list);
    }
}
