/*
 * Dagger module for the dialog that picks a shortcuts set. The presenter is bound under the base
 * type BaseChooseItemPresenter, so injecting that type yields a ChooseShortcutsSetPresenter
 * configured by the view's collection type. The adapter uses the view's activity and the
 * item_items_list row layout, and it is read through getActivity when the binding is first
 * requested.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView;
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetPresenter;

@dagger.Module
public class ChooseShortcutsSetDialogModule {

    ChooseShortcutsSetDialogView view;

    public ChooseShortcutsSetDialogModule(ChooseShortcutsSetDialogView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseChooseItemPresenter presenter() {
        // The collection type is read from the view once, when the scoped presenter is first
        // built.
        return new ChooseShortcutsSetPresenter(view.getCollectionType());
    }

    @Provides
    @ActivityScope
    ItemsListAdapter adapter(IconPackManager.IconPack iconPack) {
        return new ItemsListAdapter(view.getActivity(), null,
                view.getActivity().getPackageManager(), iconPack, R.layout.item_items_list);
    }
}
