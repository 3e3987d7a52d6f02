/*
 * Declares the activity-scoped graph from AppModule and FolderSettingModule, which fills a
 * FolderSettingView through its single inject method.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.Component;

import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.folderSetting.FolderSettingView;

@ActivityScope
@Component(modules = {AppModule.class, FolderSettingModule.class})
public interface FolderSettingComponent {
    void inject(FolderSettingView folderSettingView);
}
