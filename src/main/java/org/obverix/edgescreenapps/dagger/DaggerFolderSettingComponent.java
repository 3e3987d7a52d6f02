/*
 * Provides the folder settings activity with its presenter, adapter and icon pack. The Builder
 * supplies an AppModule and a FolderSettingModule. initialize links the module to the model and
 * then the presenter, and links the two SharedPreferences providers to the icon pack and then the
 * ItemsRealmAdapter. inject copies the cached results into the view's fields. Because every
 * factory is wrapped in DoubleCheck, the component holds one instance of each.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsRealmAdapter;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.folderSetting.FolderSettingModel;
import org.obverix.edgescreenapps.folderSetting.FolderSettingPresenter;
import org.obverix.edgescreenapps.folderSetting.FolderSettingView;
import org.obverix.edgescreenapps.folderSetting.FolderSettingView_MembersInjector;

public final class DaggerFolderSettingComponent implements FolderSettingComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<FolderSettingModel> modelProvider;

  private Provider<FolderSettingPresenter> presenterProvider;

  private Provider<ItemsRealmAdapter> adapterProvider;

  private DaggerFolderSettingComponent(
      AppModule appModuleParam, FolderSettingModule folderSettingModuleParam) {

    initialize(appModuleParam, folderSettingModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order follows the dependencies. modelProvider comes before presenterProvider, and both
   * preference providers come before iconPackProvider, which comes before adapterProvider. A
   * factory given an unassigned field would receive null.
   */
  private void initialize(
      final AppModule appModuleParam, final FolderSettingModule folderSettingModuleParam) {
    this.modelProvider =
        DoubleCheck.provider(FolderSettingModule_ModelFactory.create(folderSettingModuleParam));
    this.presenterProvider =
        DoubleCheck.provider(
            FolderSettingModule_PresenterFactory.create(folderSettingModuleParam, modelProvider));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    // The same cached icon pack provider is passed to the adapter factory and later read by
    // inject, so both uses see one IconPack per component.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            FolderSettingModule_AdapterFactory.create(
                folderSettingModuleParam, iconPackProvider));
  }

  @Override
  public void inject(FolderSettingView folderSettingView) {
    injectFolderSettingView(folderSettingView);
  }

  /**
   * The presenter fills the base activity field. The adapter and the icon pack fill fields
   * declared on FolderSettingView itself, not on a base view.
   */
  private FolderSettingView injectFolderSettingView(FolderSettingView instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    FolderSettingView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    FolderSettingView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    return instance;
  }

  public static final class Builder {
    private FolderSettingModule folderSettingModule;

    private AppModule appModule;

    private Builder() {}

    public Builder folderSettingModule(FolderSettingModule folderSettingModule) {
      this.folderSettingModule = Preconditions.checkNotNull(folderSettingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * appModule is checked before folderSettingModule, and an unset one throws
     * IllegalStateException. Every call builds a separate component with its own cached instances.
     */
    public FolderSettingComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(folderSettingModule, FolderSettingModule.class);
      return new DaggerFolderSettingComponent(appModule, folderSettingModule);
    }
  }
}
