/*
 * Dagger component that runs the bindings of AppModule and AddContactToFolderModule for one
 * AddContactToFolderView and fills its injected fields.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addContactToFolder.AddContactToFolderView;

@ActivityScope
@Component(modules = {AppModule.class, AddContactToFolderModule.class})
public interface AddContactToFolderComponent {
    void inject(AddContactToFolderView view);
}
