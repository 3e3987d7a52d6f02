/*
 * Supplies the folder setting screen's presenter, model and items adapter, each scoped to the
 * activity. The module keeps the view and folder id passed at construction. The model is built
 * from that id, the presenter wraps the model, and the adapter uses the view together with an
 * injected icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Provides;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsRealmAdapter;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.FolderSettingModel;
import org.obverix.edgescreenapps.folderSetting.FolderSettingPresenter;
import org.obverix.edgescreenapps.folderSetting.FolderSettingView;

@dagger.Module
public class FolderSettingModule {
    String folderId;
    FolderSettingView view;

    public FolderSettingModule(FolderSettingView view, String folderId) {
        this.view = view;
        this.folderId = folderId;
    }

    @Provides
    @ActivityScope
    FolderSettingPresenter presenter(FolderSettingModel model) {
        return new FolderSettingPresenter(model);
    }

    @Provides
    @ActivityScope
    FolderSettingModel model() {
        // Each component builds the model once, from the folder id held by this module instance.
        return new FolderSettingModel(folderId);
    }

    @Provides
    @ActivityScope
    ItemsRealmAdapter adapter(IconPackManager.IconPack iconPack) {
        // The view supplies both the first constructor argument and the PackageManager, so this
        // provider depends on the view passed to the module constructor.
        return new ItemsRealmAdapter(view, null, true, view.getPackageManager(), iconPack, 0);
    }
}
