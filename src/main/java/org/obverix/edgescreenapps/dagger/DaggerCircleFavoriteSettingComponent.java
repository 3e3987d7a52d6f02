/*
 * Assembles the dependencies of the circle favorite settings screen and injects them into that
 * view. initialize builds two independent chains: the module feeds the model, which feeds the
 * presenter, and the preferences feed the icon pack, which feeds the slots adapter. Each step is
 * wrapped in DoubleCheck, so it is created once per component. inject then gives the view the
 * presenter, the adapter and the icon pack itself. The icon pack comes from the same cached
 * provider that the adapter factory was given.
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
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingModel;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingPresenter;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerCircleFavoriteSettingComponent implements CircleFavoriteSettingComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<CircleFavoriteSettingModel> modelProvider;

  private Provider<CircleFavoriteSettingPresenter> presenterProvider;

  private Provider<SlotsAdapter> adapterProvider;

  private DaggerCircleFavoriteSettingComponent(
      AppModule appModuleParam, CircleFavoriteSettingModule circleFavoriteSettingModuleParam) {

    initialize(appModuleParam, circleFavoriteSettingModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives earlier provider fields. So modelProvider is set before
   * presenterProvider, and both preference providers before iconPackProvider, which comes before
   * adapterProvider. The two chains share nothing, so their order relative to each other is free.
   */
  private void initialize(
      final AppModule appModuleParam,
      final CircleFavoriteSettingModule circleFavoriteSettingModuleParam) {
    // The model is built from the module alone. Within this component it reaches the view only
    // through the presenter.
    this.modelProvider =
        DoubleCheck.provider(
            CircleFavoriteSettingModule_ModelFactory.create(
                circleFavoriteSettingModuleParam));
    this.presenterProvider =
        DoubleCheck.provider(
            CircleFavoriteSettingModule_PresenterFactory.create(
                circleFavoriteSettingModuleParam, modelProvider));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            CircleFavoriteSettingModule_AdapterFactory.create(
                circleFavoriteSettingModuleParam, iconPackProvider));
  }

  @Override
  public void inject(CircleFavoriteSettingView circleFavoriteSettingView) {
    injectCircleFavoriteSettingView(circleFavoriteSettingView);
  }

  private CircleFavoriteSettingView injectCircleFavoriteSettingView(
      CircleFavoriteSettingView instance) {
    // The presenter goes into the base activity field, and the adapter and icon pack go into the
    // base collection-setting view fields. Because iconPackProvider is cached, the view and any
    // icon pack the adapter obtains from its provider are the same object.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    return instance;
  }

  public static final class Builder {
    private CircleFavoriteSettingModule circleFavoriteSettingModule;

    private AppModule appModule;

    private Builder() {}

    public Builder circleFavoriteSettingModule(
        CircleFavoriteSettingModule circleFavoriteSettingModule) {
      this.circleFavoriteSettingModule = Preconditions.checkNotNull(circleFavoriteSettingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * appModule is checked before circleFavoriteSettingModule, and a missing one throws
     * IllegalStateException. Each call returns a new component with its own cached objects.
     */
    public CircleFavoriteSettingComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(circleFavoriteSettingModule, CircleFavoriteSettingModule.class);
      return new DaggerCircleFavoriteSettingComponent(appModule, circleFavoriteSettingModule);
    }
  }
}
