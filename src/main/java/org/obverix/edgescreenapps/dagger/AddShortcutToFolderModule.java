/*
 * Dagger module for the add-shortcuts-to-folder screen. Within one component it gives one
 * presenter and two adapters: a check box adapter built the same way as in the app and contact
 * modules, and a ShortcutListAdapter. Both adapters use the view's activity, so they can only be
 * built once requireActivity returns one.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addShortcutToFolder.AddShortcutToFolderView;

/**
 * The dialog lists the "shortcut_" items.
 */
@Module
public class AddShortcutToFolderModule {
    AddShortcutToFolderView view;

    public AddShortcutToFolderModule(AddShortcutToFolderView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseAddItemsToFolderPresenter presenter() {
        return new BaseAddItemsToFolderPresenter("shortcut_");
    }

    @Provides
    @ActivityScope
    ItemsListWithCheckBoxAdapter fakeAdapter(IconPackManager.IconPack iconPack) {
        // This binds the same ItemsListWithCheckBoxAdapter type that the app and contact modules
        // bind, so any injection point for that type in this component gets this instance.
        return new ItemsListWithCheckBoxAdapter(view.requireActivity(), null, view.requireActivity().getPackageManager(), iconPack, null);
    }

    @Provides
    @ActivityScope
    ShortcutListAdapter adapter() {
        // Unlike the check box adapter, this one needs no icon pack or PackageManager.
        return new ShortcutListAdapter(view.requireActivity(), null);
    }
}
