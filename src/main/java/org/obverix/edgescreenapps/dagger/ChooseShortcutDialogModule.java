/*
 * Provides a ChooseShortcutDialogView with its presenter, a ShortcutListAdapter and a second
 * ItemsListAdapter, all ActivityScope. Only the ItemsListAdapter needs an icon pack, so the
 * shortcut adapter can be built without one.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutDialogView;
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutPresenter;

@dagger.Module
public class ChooseShortcutDialogModule {

    /**
     * Read lazily by both adapter providers, so the view's activity only needs to exist once
     * either adapter is requested.
     */
    ChooseShortcutDialogView view;

    public ChooseShortcutDialogModule(ChooseShortcutDialogView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseChooseItemPresenter presenter() {
        return new ChooseShortcutPresenter(null);
    }

    @Provides
    @ActivityScope
    ShortcutListAdapter adapter() {
        // Takes just the view's activity and null; unlike the item list adapter, it needs no
        // package manager or icon pack.
        return new ShortcutListAdapter(view.getActivity(), null);
    }

    @Provides
    @ActivityScope
    ItemsListAdapter fakeAdapter(IconPackManager.IconPack iconPack){
        // Uses the radio-button row layout rather than the plain item_items_list used by the other
        // dialog modules. getActivity() must be non-null here, or getPackageManager throws.
        return new ItemsListAdapter(view.getActivity(),null,view.getActivity().getPackageManager(),iconPack, R.layout.item_items_list_radio_button);
    }
}
