/*
 * Dagger module for the add-apps-to-folder screen. Within one component it gives one presenter and
 * one check box adapter. The view is kept so that the adapter can use its activity as the context
 * and take the PackageManager from it, so the adapter can be built only once requireActivity
 * returns an activity.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addAppToFolder.AddAppToFolderView;

/**
 * The dialog lists the "app_" items.
 */
@Module
public class AddAppsToFolderModule {
    AddAppToFolderView view;

    public AddAppsToFolderModule(AddAppToFolderView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseAddItemsToFolderPresenter presenter() {
        // The prefix string is the only way this module's presenter differs from the ones built by
        // the contact and shortcut modules.
        return new BaseAddItemsToFolderPresenter("app_");
    }

    @Provides
    @ActivityScope
    ItemsListWithCheckBoxAdapter adapter(IconPackManager.IconPack iconPack) {
        return new ItemsListWithCheckBoxAdapter(view.requireActivity(), null, view.requireActivity().getPackageManager(), iconPack, null);
    }
}
