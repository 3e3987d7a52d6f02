/*
 * Provides a ChooseContactDialogView with its presenter and item list adapter. Both are
 * ActivityScope bindings, so one instance of each is shared within a component.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseContact.ChooseContactDialogView;
import org.obverix.edgescreenapps.setItems.chooseContact.ChooseContactPresenter;

@dagger.Module
public class ChooseContactDialogModule {

    /**
     * Used only inside the adapter provider to reach the activity and its package manager.
     */
    ChooseContactDialogView view;

    public  ChooseContactDialogModule(ChooseContactDialogView view){
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseChooseItemPresenter presenter(){
        return new ChooseContactPresenter(null);
    }

    @Provides
    @ActivityScope
    ItemsListAdapter adapter(IconPackManager.IconPack iconPack){
        // getActivity() is read twice and must be non-null by this point, or the package manager
        // call throws. Rows use the item_items_list layout.
        return new ItemsListAdapter(view.getActivity(),null,
                view.getActivity().getPackageManager(),iconPack,R.layout.item_items_list);
    }
}
