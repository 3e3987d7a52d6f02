/*
 * Gives the general settings fragment its presenter and the app SharedPreferences. The Builder
 * collects a GeneralModule and an AppModule. initialize wraps each module's factory in
 * DoubleCheck, and inject writes both cached objects into the view.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseFragment_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.main.general.GeneralPresenter;
import org.obverix.edgescreenapps.main.general.GeneralView;
import org.obverix.edgescreenapps.main.general.GeneralView_MembersInjector;

public final class DaggerGeneralComponent implements GeneralComponent {
  private Provider<GeneralPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private DaggerGeneralComponent(GeneralModule generalModuleParam, AppModule appModuleParam) {

    initialize(generalModuleParam, appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The two providers are independent. The presenter's factory takes only the module, so no
   * preference provider has to be assigned before it.
   */
  private void initialize(final GeneralModule generalModuleParam, final AppModule appModuleParam) {
    this.presenterProvider =
        DoubleCheck.provider(GeneralModule_PresenterFactory.create(generalModuleParam));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
  }

  @Override
  public void inject(GeneralView generalView) {
    injectGeneralView(generalView);
  }

  /**
   * The view receives the preferences directly through its own shared field, in addition to the
   * presenter set in the base fragment field. Every inject through this component passes the same
   * two objects.
   */
  private GeneralView injectGeneralView(GeneralView instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    GeneralView_MembersInjector.injectShared(instance, sharedPreferenceProvider.get());
    return instance;
  }

  public static final class Builder {
    private GeneralModule generalModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * The setters may be called in either order and reject null at once with NullPointerException,
     * before build() checks that both were set.
     */
    public Builder generalModule(GeneralModule generalModule) {
      this.generalModule = Preconditions.checkNotNull(generalModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * generalModule is checked before appModule. A missing module throws IllegalStateException.
     */
    public GeneralComponent build() {
      Preconditions.checkBuilderRequirement(generalModule, GeneralModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerGeneralComponent(generalModule, appModule);
    }
  }
}
