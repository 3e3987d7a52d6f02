/*
 * Produces a FolderSettingModel by calling the module's model method. The model needs no other
 * dependency because the module already holds the folder id.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.folderSetting.FolderSettingModel;

public final class FolderSettingModule_ModelFactory implements Factory<FolderSettingModel> {
  private final FolderSettingModule module;

  public FolderSettingModule_ModelFactory(FolderSettingModule module) {

    this.module = module;
  }

  @Override
  public FolderSettingModel get() {    
    return model(module);
  }

  public static FolderSettingModule_ModelFactory create(FolderSettingModule module) {
    return new FolderSettingModule_ModelFactory(module);
  }

  public static FolderSettingModel model(FolderSettingModule instance) {    
    // A null model from the module causes an exception here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
