/*
 * Builds the dependency graph for a RecentSettingView: a presenter backed by a model, a
 * SlotsAdapter, and an icon pack derived from two SharedPreferences. The Builder must receive both
 * AppModule and RecentSettingModule before build; the constructor then calls initialize, which
 * links the factories so that later providers capture earlier ones. DoubleCheck makes each
 * provider return one shared instance per component, and inject hands the presenter, adapter and
 * icon pack to the view through the base classes' member injectors.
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
import org.obverix.edgescreenapps.recentSetting.RecentSettingModel;
import org.obverix.edgescreenapps.recentSetting.RecentSettingPresenter;
import org.obverix.edgescreenapps.recentSetting.RecentSettingView;

@SuppressWarnings("unchecked")
public final class DaggerRecentSettingComponent implements RecentSettingComponent {
  private Provider<RecentSettingPresenter> presenterProvider;

  private Provider<RecentSettingModel> modelProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<SlotsAdapter> adapterProvider;

  private final DaggerRecentSettingComponent recentSettingComponent = this;

  private DaggerRecentSettingComponent(AppModule appModuleParam,
      RecentSettingModule recentSettingModuleParam) {

    // initialize runs exactly once per component, so every provider is fixed for the component's
    // lifetime.
    initialize(appModuleParam, recentSettingModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final RecentSettingModule recentSettingModuleParam) {

    // modelProvider has to be assigned before the presenter factory is created, because that
    // factory takes the provider reference at creation time.
    this.modelProvider =
        DoubleCheck.provider(RecentSettingModule_ModelFactory.create(recentSettingModuleParam));
    this.presenterProvider =
        DoubleCheck.provider(RecentSettingModule_PresenterFactory.create(recentSettingModuleParam,
            modelProvider));

    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    // The icon pack depends on both preference providers, so those two lines must stay above this
    // one.
    this.iconPackProvider =
        DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam,
            sharedPreferenceProvider, defaultSharedProvider));

    // The adapter takes the memoized icon pack provider, so the adapter and the view's iconPack
    // field end up with the same instance.
    this.adapterProvider =
        DoubleCheck.provider(RecentSettingModule_AdapterFactory.create(recentSettingModuleParam,
            iconPackProvider));

  }

  @Override
  public void inject(RecentSettingView view) {
    injectRecentSettingView(view);
  }

  private RecentSettingView injectRecentSettingView(RecentSettingView instance) {
    // The adapter get already triggers creation of the icon pack, so the icon pack get on the
    // following line returns the cached object.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private RecentSettingModule recentSettingModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder recentSettingModule(RecentSettingModule recentSettingModule) {
      // A null module is rejected here with an exception and is never stored.
      this.recentSettingModule = Preconditions.checkNotNull(recentSettingModule);
      return this;
    }

    public RecentSettingComponent build() {
      // build throws if either module is still unset, and otherwise passes both modules to the
      // private constructor.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(recentSettingModule, RecentSettingModule.class);
      return new DaggerRecentSettingComponent(appModule, recentSettingModule);
    }
  }
}
