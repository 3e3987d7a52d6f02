/*
 * Wires a QuickActionSettingView with its presenter, slot adapter and icon pack. The Builder
 * collects the two required modules, and the private constructor runs initialize once to chain the
 * providers: the model feeds the presenter, the two SharedPreferences feed the icon pack, and the
 * icon pack feeds the adapter. Every provider is wrapped in DoubleCheck, so within one component
 * instance each object is built on its first get and reused after that. inject then pulls the
 * three values and hands them to the view's member injectors.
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
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingModel;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingPresenter;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView;

@SuppressWarnings("unchecked")
public final class DaggerQuickActionsSettingComponent implements QuickActionsSettingComponent {
  private Provider<QuickActionSettingPresenter> presenterProvider;

  private Provider<QuickActionSettingModel> modelProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<SlotsAdapter> adapterProvider;

  private final DaggerQuickActionsSettingComponent quickActionsSettingComponent = this;

  private DaggerQuickActionsSettingComponent(AppModule appModuleParam,
      QuickActionsSettingModule quickActionsSettingModuleParam) {

    // All providers are assigned here, before build returns the instance, so inject never meets an
    // unset provider.
    initialize(appModuleParam, quickActionsSettingModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final QuickActionsSettingModule quickActionsSettingModuleParam) {

    // The model provider is created first because the presenter factory captures modelProvider. If
    // these were swapped, the presenter factory would hold the field's null value.
    this.modelProvider =
        DoubleCheck.provider(QuickActionsSettingModule_ModelFactory.create(
            quickActionsSettingModuleParam));
    this.presenterProvider =
        DoubleCheck.provider(QuickActionsSettingModule_PresenterFactory.create(
            quickActionsSettingModuleParam, modelProvider));

    // Both preference providers must exist before iconPackProvider is created, because the icon
    // pack factory captures them as its inputs.
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    this.iconPackProvider =
        DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam,
            sharedPreferenceProvider, defaultSharedProvider));

    // The adapter is built from the same memoized icon pack that inject later places in the view's
    // iconPack field, so both hold one instance.
    this.adapterProvider =
        DoubleCheck.provider(QuickActionsSettingModule_AdapterFactory.create(
            quickActionsSettingModuleParam, iconPackProvider));

  }

  @Override
  public void inject(QuickActionSettingView view) {
    injectQuickActionSettingView(view);
  }

  private QuickActionSettingView injectQuickActionSettingView(QuickActionSettingView instance) {
    // The first get on each provider builds its object. The presenter call therefore also creates
    // the model, and the adapter call creates the preferences and icon pack. The icon pack get
    // that follows returns that same cached instance.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    BaseCollectionSettingView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private QuickActionsSettingModule quickActionsSettingModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws as soon as a null module is passed, so the failure surfaces at this
      // call rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder quickActionsSettingModule(
        QuickActionsSettingModule quickActionsSettingModule) {
      this.quickActionsSettingModule = Preconditions.checkNotNull(quickActionsSettingModule);
      return this;
    }

    public QuickActionsSettingComponent build() {
      // Both modules are required, and build throws if either setter was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(quickActionsSettingModule, QuickActionsSettingModule.class);
      return new DaggerQuickActionsSettingComponent(appModule, quickActionsSettingModule);
    }
  }
}
