/*
 * Wires a MainView activity with its presenter, view pager adapter and shared preferences, using a
 * MainModule and an AppModule. The Builder checks both modules, initialize creates four cached
 * providers, and inject hands their values to the view. Because every provider is wrapped in
 * DoubleCheck, each object is built once per component and reused on later injections.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.main.MainModel;
import org.obverix.edgescreenapps.main.MainPresenter;
import org.obverix.edgescreenapps.main.MainView;
import org.obverix.edgescreenapps.main.MainViewPagerAdapter;
import org.obverix.edgescreenapps.main.MainView_MembersInjector;

public final class DaggerMainComponent implements MainComponent {
  private Provider<MainPresenter> presenterProvider;

  private Provider<MainModel> modelProvider;

  private Provider<MainViewPagerAdapter> adapterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private DaggerMainComponent mainComponent;

  /**
   * All providers are ready once this returns, so inject is usable immediately after build.
   */
  private DaggerMainComponent(MainModule mainModuleParam, AppModule appModuleParam) {
    this.mainComponent = this;
    initialize(mainModuleParam, appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * modelProvider must be assigned before the presenter line, since the presenter factory captures
   * that field when create runs.
   */
  private void initialize(final MainModule mainModuleParam, final AppModule appModuleParam) {
    this.modelProvider = DoubleCheck.provider(MainModule_ModelFactory.create(mainModuleParam));
    this.presenterProvider = DoubleCheck.provider(
        MainModule_PresenterFactory.create(mainModuleParam, modelProvider));
    // The pager adapter and preferences depend on no other provider here, so their position only
    // needs to come before inject is called.
    this.adapterProvider = DoubleCheck.provider(MainModule_AdapterFactory.create(mainModuleParam));
    this.sharedPreferenceProvider = DoubleCheck.provider(
        AppModule_SharedPreferenceFactory.create(appModuleParam));
  }

  @Override
  public void inject(MainView activity) {
    injectMainView(activity);
  }

  /**
   * Reading a get here triggers the first build of that object; a second inject on the same
   * component gets the same presenter, adapter and preferences.
   */
  private MainView injectMainView(MainView instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    MainView_MembersInjector.injectPagerAdapter(instance, adapterProvider.get());
    MainView_MembersInjector.injectShared(instance, sharedPreferenceProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if mainModule or appModule was never
     * supplied.
     */
    public MainComponent build() {
      Preconditions.checkBuilderRequirement(mainModule, MainModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerMainComponent(mainModule, appModule);
    }
  }
}
