/*
 * Dagger component that runs the bindings of AppModule and AddAppsToFolderModule for one
 * AddAppToFolderView and fills its injected fields.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addAppToFolder.AddAppToFolderView;

@ActivityScope
@Component(modules = {AppModule.class, AddAppsToFolderModule.class})
public interface AddAppsToFolderComponent {
    void inject(AddAppToFolderView view);
}
