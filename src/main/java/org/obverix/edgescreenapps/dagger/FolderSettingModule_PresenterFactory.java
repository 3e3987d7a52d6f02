/*
 * Produces a FolderSettingPresenter by drawing a model from modelProvider and passing it to the
 * folder module's presenter method. Wrapping this factory in a scoped provider keeps one
 * presenter, and therefore one model request.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.folderSetting.FolderSettingModel;
import org.obverix.edgescreenapps.folderSetting.FolderSettingPresenter;

public final class FolderSettingModule_PresenterFactory implements Factory<FolderSettingPresenter> {
  private final FolderSettingModule module;

  private final Provider<FolderSettingModel> modelProvider;

  public FolderSettingModule_PresenterFactory(FolderSettingModule module,
      Provider<FolderSettingModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FolderSettingPresenter get() {    
    // modelProvider is read on every call, so the model instance depends on whether that provider
    // caches.
    return presenter(module, modelProvider.get());
  }

  public static FolderSettingModule_PresenterFactory create(FolderSettingModule module,
      Provider<FolderSettingModel> modelProvider) {
    return new FolderSettingModule_PresenterFactory(module, modelProvider);
  }

  public static FolderSettingPresenter presenter(FolderSettingModule instance,
      FolderSettingModel model) {    
    // Guards against the module returning null by throwing, so injected presenters are never null.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
