/*
 * Builds the edge settings fragment's presenter and injects it. The Builder collects an AppModule
 * and an EdgeSettingModule. initialize feeds the app SharedPreferences into the model and the
 * model into the presenter, each wrapped in DoubleCheck so one instance exists per component.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseFragment_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingModel;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingPresenter;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingView;

public final class DaggerEdgeSettingComponent implements EdgeSettingComponent {
  private Provider<EdgeSettingModel> modelProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<EdgeSettingPresenter> presenterProvider;

  private DaggerEdgeSettingComponent(
      AppModule appModuleParam, EdgeSettingModule edgeSettingModuleParam) {

    initialize(appModuleParam, edgeSettingModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * sharedPreferenceProvider must be assigned before modelProvider, and modelProvider before
   * presenterProvider. Each factory receives the earlier provider field and would get null if the
   * order were swapped.
   */
  private void initialize(
      final AppModule appModuleParam, final EdgeSettingModule edgeSettingModuleParam) {
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.modelProvider =
        DoubleCheck.provider(
            EdgeSettingModule_ModelFactory.create(
                edgeSettingModuleParam, sharedPreferenceProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            EdgeSettingModule_PresenterFactory.create(edgeSettingModuleParam, modelProvider));
  }

  @Override
  public void inject(EdgeSettingView edgeSettingView) {
    injectEdgeSettingView(edgeSettingView);
  }

  /**
   * Only the presenter is injected, into the base fragment field, and the model and preferences
   * stay behind it. Calling inject on two views from one component gives both the same presenter.
   */
  private EdgeSettingView injectEdgeSettingView(EdgeSettingView instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private EdgeSettingModule edgeSettingModule;

    private AppModule appModule;

    private Builder() {}

    public Builder edgeSettingModule(EdgeSettingModule edgeSettingModule) {
      this.edgeSettingModule = Preconditions.checkNotNull(edgeSettingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A missing module throws IllegalStateException, with appModule checked first. The setters
     * have already rejected null with NullPointerException.
     */
    public EdgeSettingComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(edgeSettingModule, EdgeSettingModule.class);
      return new DaggerEdgeSettingComponent(appModule, edgeSettingModule);
    }
  }
}
