/*
 * Wires up the contact chooser screen from an AppModule and a ChooseContactModuleCoordinator.
 * build() refuses to proceed unless both were set. initialize() then builds a chain of
 * single-instance providers: view state into the coordinator, the two SharedPreferences into the
 * icon pack, and the icon pack into the adapter. getCoordinator() and inject() share these
 * providers, so each injector hands out one coordinator, one view state and one adapter, however
 * many times it is asked.
 */
package org.obverix.edgescreenapps.setItems.chooseContact;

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

public final class DaggerChooseContactInjector implements ChooseContactInjector {
  private Provider<ChooseContactCoordinator> coordinatorProvider;

  private Provider<BaseChooseItemViewState> viewStateProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseContactInjector(AppModule appModuleParam,
      ChooseContactModuleCoordinator chooseContactModuleCoordinatorParam) {

    // The provider fields stay null until this call finishes, so no other method may be called on
    // the object before this line.
    initialize(appModuleParam, chooseContactModuleCoordinatorParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final ChooseContactModuleCoordinator chooseContactModuleCoordinatorParam) {

    // The view state provider comes first. The coordinator factory on the next line keeps this
    // exact reference, and it would keep null if the order were swapped.
    this.viewStateProvider = DoubleCheck.provider(ChooseContactModuleCoordinator_ViewStateFactory.create(chooseContactModuleCoordinatorParam));

    // Both this provider and inject() draw from the cached viewStateProvider, so the coordinator
    // and the fragment work on the same view state.
    this.coordinatorProvider = DoubleCheck.provider(ChooseContactModuleCoordinator_CoordinatorFactory.create(chooseContactModuleCoordinatorParam, viewStateProvider));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // Needs the two SharedPreferences providers assigned above. Each of them is created at most
    // once, even though both are reached only through the icon pack.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    // Comes last because it depends on the icon pack. The first adapter request builds the icon
    // pack once, and later requests reuse the cached adapter.
    this.adapterProvider = DoubleCheck.provider(ChooseContactModuleCoordinator_AdapterFactory.create(chooseContactModuleCoordinatorParam, iconPackProvider));

  }

  @Override
  public ChooseContactCoordinator getCoordinator() {
    // The first call builds the view state and then the coordinator. Every later call, including
    // the one inside inject(), returns that same coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ChooseContactFragmentViewControll chooseContactFragmentViewControll) {
    injectChooseContactFragmentViewControll(chooseContactFragmentViewControll);
  }

  private ChooseContactFragmentViewControll injectChooseContactFragmentViewControll(
      ChooseContactFragmentViewControll instance) {
    // Sets the coordinator, view state and adapter on the fragment through the base-class member
    // injectors. Calling inject() on a second fragment gives it the same three instances, because
    // every provider here is cached.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseChooseItemFragmentViewControll_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseContactModuleCoordinator chooseContactModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Checks for null right away, so passing a null module fails at this call, not inside
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseContactModuleCoordinator(
        ChooseContactModuleCoordinator chooseContactModuleCoordinator) {
      this.chooseContactModuleCoordinator = Preconditions.checkNotNull(chooseContactModuleCoordinator);
      return this;
    }

    public ChooseContactInjector build() {
      // Throws IllegalStateException naming the missing module class if either setter was skipped.
      // Neither module has a default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseContactModuleCoordinator, ChooseContactModuleCoordinator.class);
      return new DaggerChooseContactInjector(appModule, chooseContactModuleCoordinator);
    }
  }
}
