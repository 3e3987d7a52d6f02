/*
 * Dagger module for the add-contacts-to-folder screen. Within one component it gives one presenter
 * and one check box adapter. The view is kept because the adapter takes both its context and its
 * PackageManager from the view's activity, so the adapter binding must not be requested before
 * requireActivity can return an activity.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addContactToFolder.AddContactToFolderView;

/**
 * The dialog lists the "contact_" items.
 */
@Module
public class AddContactToFolderModule {
    AddContactToFolderView view;

    public AddContactToFolderModule(AddContactToFolderView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseAddItemsToFolderPresenter presenter() {
        // Only the prefix passed here separates this presenter from the ones built by the app and
        // shortcut modules.
        return new BaseAddItemsToFolderPresenter("contact_");
    }

    @Provides
    @ActivityScope
    ItemsListWithCheckBoxAdapter adapter(IconPackManager.IconPack iconPack) {
        return new ItemsListWithCheckBoxAdapter(view.requireActivity(), null, view.requireActivity().getPackageManager(), iconPack, null);
    }
}
