/*
 * Builds and holds the dependency graph for the choose-action fragment. Builder collects an
 * AppModule and a ChooseActionModuleCoordinator, and build checks that both are set. The
 * constructor then runs initialize once to create a caching provider for each dependency.
 * getCoordinator and inject read from those providers, so every caller of one injector gets the
 * same coordinator, view state and adapter.
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll_MembersInjector;
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;
import org.obverix.edgescreenapps.base.viewControll.BaseFragment_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerChooseActionInjector implements ChooseActionInjector {
  /**
   * Each provider field is set once in initialize and wraps a factory in DoubleCheck, which
   * creates the value on the first get and returns that same instance afterwards.
   */
  private Provider<ChooseActionCoordinator> coordinatorProvider;

  private final DaggerChooseActionInjector chooseActionInjector = this;

  private Provider<BaseChooseItemViewState> viewStateProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseActionInjector(AppModule appModuleParam,
      ChooseActionModuleCoordinator chooseActionModuleCoordinatorParam) {

    initialize(appModuleParam, chooseActionModuleCoordinatorParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ChooseActionModuleCoordinator chooseActionModuleCoordinatorParam) {
    // Order matters here. viewStateProvider must exist before the coordinator factory captures it,
    // and both preference providers must exist before the icon pack factory. Swapping these lines
    // would hand the factories null providers.
    this.viewStateProvider = DoubleCheck.provider(ChooseActionModuleCoordinator_ViewStateFactory.create(chooseActionModuleCoordinatorParam));
    this.coordinatorProvider = DoubleCheck.provider(ChooseActionModuleCoordinator_CoordinatorFactory.create(chooseActionModuleCoordinatorParam, viewStateProvider));
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    // The icon pack is built from two SharedPreferences providers, and the adapter factory below
    // reuses this cached icon pack.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider = DoubleCheck.provider(ChooseActionModuleCoordinator_AdapterFactory.create(chooseActionModuleCoordinatorParam, iconPackProvider));
  }

  @Override
  public ChooseActionCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ChooseActionFragmentViewControll chooseActionFragmentViewControll) {
    injectChooseActionFragmentViewControll(chooseActionFragmentViewControll);
  }

  private ChooseActionFragmentViewControll injectChooseActionFragmentViewControll(
      ChooseActionFragmentViewControll instance) {
    // The fragment receives the same coordinator that getCoordinator returns, because both read
    // the cached provider.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider.get());
    // The first adapter get also creates the icon pack, since the adapter factory pulls it from
    // its provider.
    BaseChooseItemFragmentViewControll_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseActionModuleCoordinator chooseActionModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Setters reject null at once with NullPointerException; calling a setter twice keeps the
      // last module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseActionModuleCoordinator(
        ChooseActionModuleCoordinator chooseActionModuleCoordinator) {
      this.chooseActionModuleCoordinator = Preconditions.checkNotNull(chooseActionModuleCoordinator);
      return this;
    }

    public ChooseActionInjector build() {
      // build throws IllegalStateException naming the module class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseActionModuleCoordinator, ChooseActionModuleCoordinator.class);
      return new DaggerChooseActionInjector(appModule, chooseActionModuleCoordinator);
    }
  }
}
