/*
 * Supplies BlackListSettingView with its presenter and its checkbox list adapter. A component is
 * made only through builder(), which needs both an AppModule and a BlackListSettingModule; the
 * constructor wires the providers in initialize, and inject hands their values to the view.
 * Because every provider is a DoubleCheck, one component creates each object at most once and
 * gives the same instance to every view it injects.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingPresenter;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingView;
import org.obverix.edgescreenapps.blackListSetting.BlackListSettingView_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerBlackListSettingComponent implements BlackListSettingComponent {
  private final DaggerBlackListSettingComponent blackListSettingComponent = this;

  private Provider<BlackListSettingPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  /**
   * Built from the blacklist module together with the icon pack, which in turn reads both
   * SharedPreferences providers; the chain is resolved on the first get in
   * injectBlackListSettingView.
   */
  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private DaggerBlackListSettingComponent(AppModule appModuleParam,
      BlackListSettingModule blackListSettingModuleParam) {

    initialize(appModuleParam, blackListSettingModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final BlackListSettingModule blackListSettingModuleParam) {
    this.presenterProvider = DoubleCheck.provider(BlackListSettingModule_PresenterFactory.create(blackListSettingModuleParam));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // This line depends on the two assignments above it, and the adapter line below depends on
    // this one, so the order of these four lines must be kept.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider = DoubleCheck.provider(BlackListSettingModule_AdapterFactory.create(blackListSettingModuleParam, iconPackProvider));
  }

  @Override
  public void inject(BlackListSettingView blackListSettingView) {
    injectBlackListSettingView(blackListSettingView);
  }

  private BlackListSettingView injectBlackListSettingView(BlackListSettingView instance) {
    // The presenter is set through the base dialog fragment injector and the adapter through the
    // view's own injector.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BlackListSettingView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private BlackListSettingModule blackListSettingModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused here with NullPointerException, before build is reached.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder blackListSettingModule(
        BlackListSettingModule blackListSettingModule) {
      this.blackListSettingModule = Preconditions.checkNotNull(blackListSettingModule);
      return this;
    }

    public BlackListSettingComponent build() {
      // Both modules must have been set; a missing one makes build throw IllegalStateException
      // that names its class, and no component is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(blackListSettingModule, BlackListSettingModule.class);
      return new DaggerBlackListSettingComponent(appModule, blackListSettingModule);
    }
  }
}
