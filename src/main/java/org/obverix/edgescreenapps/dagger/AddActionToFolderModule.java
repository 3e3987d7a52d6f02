/*
 * Provides the add-action dialog's presenter and adapter. Both are activity-scoped, so one
 * component yields at most one of each. The adapter is built from the view's hosting activity on
 * first request, and requireActivity throws if the view is detached then.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Module;
import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addActionToFolder.AddActionToFolderView;

/**
 * The dialog lists the "action_" items.
 */
@Module
public class AddActionToFolderModule {
    AddActionToFolderView view;

    public AddActionToFolderModule(AddActionToFolderView view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    BaseAddItemsToFolderPresenter presenter() {
        // The shared add-to-folder presenter is told which item type to work with.
        return new BaseAddItemsToFolderPresenter("action_");
    }

    @Provides
    @ActivityScope
    ItemsListWithCheckBoxAdapter adapter(IconPackManager.IconPack iconPack) {
        return new ItemsListWithCheckBoxAdapter(view.requireActivity(), null, view.requireActivity().getPackageManager(), iconPack, null);
    }
}
