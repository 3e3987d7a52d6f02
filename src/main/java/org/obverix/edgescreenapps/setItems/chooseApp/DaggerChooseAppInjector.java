/*
 * Wires up the app chooser screen from an AppModule and a ChooseAppModuleCoordinator. The Builder
 * requires both modules before build() succeeds. initialize() then chains factories into
 * single-instance providers: view state feeds the coordinator, the two SharedPreferences feed the
 * icon pack, and the icon pack feeds the adapter. getCoordinator() and inject() both read these
 * cached providers. So the coordinator returned to a caller and the one placed in the fragment are
 * the same object, and both work on the same view state.
 */
package org.obverix.edgescreenapps.setItems.chooseApp;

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

public final class DaggerChooseAppInjector implements ChooseAppInjector {
  private Provider<ChooseAppCoordinator> coordinatorProvider;

  private Provider<BaseChooseItemViewState> viewStateProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseAppInjector(AppModule appModuleParam,
      ChooseAppModuleCoordinator chooseAppModuleCoordinatorParam) {

    // Every provider field is null until initialize() runs, so no other method may be called from
    // the constructor before this line.
    initialize(appModuleParam, chooseAppModuleCoordinatorParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ChooseAppModuleCoordinator chooseAppModuleCoordinatorParam) {

    // The assignments must stay in this order. Each create() call stores the provider reference it
    // receives right away, so if viewStateProvider were assigned after the coordinator factory,
    // that factory would hold null and fail on its first get().
    this.viewStateProvider = DoubleCheck.provider(ChooseAppModuleCoordinator_ViewStateFactory.create(chooseAppModuleCoordinatorParam));

    // Because the coordinator factory holds the cached view state provider, the coordinator is
    // built with the same view state that inject() later gives the fragment.
    this.coordinatorProvider = DoubleCheck.provider(ChooseAppModuleCoordinator_CoordinatorFactory.create(chooseAppModuleCoordinatorParam, viewStateProvider));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // The icon pack depends on both SharedPreferences providers, so those two must already be
    // assigned above. Each SharedPreferences object is also built at most once.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    // The adapter is created last because it needs the icon pack. Only the first
    // adapterProvider.get() builds the icon pack and adapter; later calls reuse the cached
    // adapter.
    this.adapterProvider = DoubleCheck.provider(ChooseAppModuleCoordinator_AdapterFactory.create(chooseAppModuleCoordinatorParam, iconPackProvider));

  }

  @Override
  public ChooseAppCoordinator getCoordinator() {
    // The first call builds the view state and then the coordinator. After that, this and inject()
    // return the same instance.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ChooseAppFragmentViewControll chooseAppFragmentViewControll) {
    injectChooseAppFragmentViewControll(chooseAppFragmentViewControll);
  }

  private ChooseAppFragmentViewControll injectChooseAppFragmentViewControll(
      ChooseAppFragmentViewControll instance) {
    // Writes the coordinator, view state and adapter into the fragment through the base-class
    // member injectors. The first two come from the same cached providers, so the fragment's
    // coordinator already works on the view state injected on the next line.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseChooseItemFragmentViewControll_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseAppModuleCoordinator chooseAppModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null straight away, so a missing module is reported at the call that passed it,
      // not later when build() runs.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseAppModuleCoordinator(ChooseAppModuleCoordinator chooseAppModuleCoordinator) {
      this.chooseAppModuleCoordinator = Preconditions.checkNotNull(chooseAppModuleCoordinator);
      return this;
    }

    public ChooseAppInjector build() {
      // Throws IllegalStateException if either setter was never called. Both modules are required,
      // and there are no defaults.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseAppModuleCoordinator, ChooseAppModuleCoordinator.class);
      return new DaggerChooseAppInjector(appModule, chooseAppModuleCoordinator);
    }
  }
}
