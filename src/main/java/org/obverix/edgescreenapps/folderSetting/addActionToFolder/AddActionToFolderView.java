/*
 * Injects this add-items fragment for actions: the graph gets an app module built on the hosting
 * activity and an action module handed this view, and inject(this) then fills this view's fields.
 */
package org.obverix.edgescreenapps.folderSetting.addActionToFolder;

import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView;
import org.obverix.edgescreenapps.dagger.DaggerAddActionToFolderComponent;
import org.obverix.edgescreenapps.dagger.AddActionToFolderModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;

/**
 * Ticks actions into a folder.
 */
public class AddActionToFolderView extends BaseAddItemsToFolderView {

    @Override
    protected void inject() {
        DaggerAddActionToFolderComponent.builder()
                .appModule(new AppModule(requireActivity()))
                .addActionToFolderModule(new AddActionToFolderModule(this))
                .build().inject(this);
    }
}
