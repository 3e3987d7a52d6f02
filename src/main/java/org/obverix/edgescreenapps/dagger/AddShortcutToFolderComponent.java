/*
 * Dagger component that runs the bindings of AppModule and AddShortcutToFolderModule for one
 * AddShortcutToFolderView and fills its injected fields.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.addShortcutToFolder.AddShortcutToFolderView;

@ActivityScope
@Component(modules = {AppModule.class, AddShortcutToFolderModule.class})
public interface AddShortcutToFolderComponent {
    void inject(AddShortcutToFolderView view);
}
