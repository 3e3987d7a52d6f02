/*
 * The Dagger component for the add-action-to-folder view, combining the app module with this
 * screen's module. Its scope makes scoped bindings last as long as one component.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addActionToFolder.AddActionToFolderView;

@ActivityScope
@Component(modules = {AppModule.class, AddActionToFolderModule.class})
public interface AddActionToFolderComponent {
    void inject(AddActionToFolderView view);
}
