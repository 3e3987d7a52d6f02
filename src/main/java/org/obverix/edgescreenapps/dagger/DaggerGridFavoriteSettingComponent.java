/*
 * Wires a GridFavoriteSettingView activity with its presenter, slot adapter and icon pack. The
 * Builder collects an AppModule and a GridFavoriteSettingModule, the private constructor builds
 * all six providers in initialize, and inject then pulls values from those providers into the
 * view. Every provider is wrapped in DoubleCheck, so each object is created at most once per
 * component instance and is shared by all later inject calls on it.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.base.SlotsAdapter;
import org.obverix.edgescreenapps.base.collectionSetting.BaseCollectionSettingView_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingModel;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingPresenter;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingView;

public final class DaggerGridFavoriteSettingComponent implements GridFavoriteSettingComponent {
  private Provider<GridFavoriteSettingPresenter> presenterProvider;

  private Provider<GridFavoriteSettingModel> modelProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<SlotsAdapter> adapterProvider;

  private DaggerGridFavoriteSettingComponent gridFavoriteSettingComponent;

  /**
   * Only reachable through Builder.build, which has already checked both modules; every provider
   * is assigned before the constructor returns, so inject can be called right after build.
   */
  private DaggerGridFavoriteSettingComponent(AppModule appModuleParam, GridFavoriteSettingModule gridFavoriteSettingModuleParam) {
    this.gridFavoriteSettingComponent = this;
    initialize(appModuleParam, gridFavoriteSettingModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: each factory receives the provider fields it needs when create
   * runs, so a provider must be assigned above any line that passes it on, or the dependent
   * factory would hold null.
   */
  private void initialize(final AppModule appModuleParam, final GridFavoriteSettingModule gridFavoriteSettingModuleParam) {
    this.modelProvider = DoubleCheck.provider(
        GridFavoriteSettingModule_ModelFactory.create(gridFavoriteSettingModuleParam));
    // Nothing is built yet; DoubleCheck calls the wrapped factory only on the first get, which
    // first happens inside injectGridFavoriteSettingView.
    this.presenterProvider = DoubleCheck.provider(
        GridFavoriteSettingModule_PresenterFactory.create(gridFavoriteSettingModuleParam, modelProvider));
    this.sharedPreferenceProvider = DoubleCheck.provider(
        AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider = DoubleCheck.provider(
        AppModule_DefaultSharedFactory.create(appModuleParam));
    // The icon pack needs both preference providers, set up just above; the same cached icon pack
    // feeds the adapter factory and is also injected into the view directly.
    this.iconPackProvider = DoubleCheck.provider(
        AppModule_IconPackFactory.create(
            appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider = DoubleCheck.provider(
        GridFavoriteSettingModule_AdapterFactory.create(
            gridFavoriteSettingModuleParam, iconPackProvider));
  }

  @Override
  public void inject(GridFavoriteSettingView activity) {
    injectGridFavoriteSettingView(activity);
  }

  /**
   * After the first get each provider returns its cached instance, so two views injected from one
   * component share one presenter, adapter and icon pack; separate instances need a separate
   * component.
   */
  private GridFavoriteSettingView injectGridFavoriteSettingView(GridFavoriteSettingView instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private GridFavoriteSettingModule gridFavoriteSettingModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder gridFavoriteSettingModule(
        GridFavoriteSettingModule gridFavoriteSettingModule) {
      this.gridFavoriteSettingModule = Preconditions.checkNotNull(gridFavoriteSettingModule);
      return this;
    }

    /**
     * Fails with an IllegalStateException naming the module class if either setter was never
     * called; the setters already reject null with a NullPointerException.
     */
    public GridFavoriteSettingComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(gridFavoriteSettingModule, GridFavoriteSettingModule.class);
      return new DaggerGridFavoriteSettingComponent(appModule, gridFavoriteSettingModule);
    }
  }
}
