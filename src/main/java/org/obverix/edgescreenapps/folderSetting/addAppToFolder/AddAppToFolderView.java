/*
 * Injects this add-items fragment for apps, building the graph from an app module on the hosting
 * activity and an apps module handed this view before filling this view's fields.
 */
package org.obverix.edgescreenapps.folderSetting.addAppToFolder;

import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView;
import org.obverix.edgescreenapps.dagger.DaggerAddAppsToFolderComponent;
import org.obverix.edgescreenapps.dagger.AddAppsToFolderModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * Ticks apps into a folder.
 */
public class AddAppToFolderView extends BaseAddItemsToFolderView {

    @Override
    protected void inject() {
        DaggerAddAppsToFolderComponent.builder()
                .appModule(new AppModule(requireActivity()))
                .addAppsToFolderModule(new AddAppsToFolderModule(this))
                .build().inject(this);
    }
}
