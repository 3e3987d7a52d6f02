/*
 * Provides a ChooseActionDialogView with its presenter and item list adapter. Both bindings are
 * ActivityScope, so one component instance shares a single presenter and a single adapter.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionDialogView;
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionPresenter;

@dagger.Module
public class ChooseActionDialogModule {

    /**
     * Read only when the adapter is first requested, not when the module is built.
     */
    ChooseActionDialogView view;

    public  ChooseActionDialogModule(ChooseActionDialogView view){
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseChooseItemPresenter presenter(){
        return new ChooseActionPresenter(null);
    }

    @Provides
    @ActivityScope
    ItemsListAdapter adapter(IconPackManager.IconPack iconPack){
        // getActivity() must already return non-null here, because reading the package manager
        // from a null activity throws. The rows use the item_items_list layout.
        return new ItemsListAdapter(view.getActivity(),null,
                view.getActivity().getPackageManager(),iconPack, R.layout.item_items_list);
    }
}
