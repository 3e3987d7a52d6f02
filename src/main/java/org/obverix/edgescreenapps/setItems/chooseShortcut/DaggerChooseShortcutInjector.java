/*
 * Assembles the object graph for the shortcut chooser from an AppModule and a
 * ChooseShortcutModuleCoordinator, both supplied through the Builder. The constructor wires all
 * seven providers once in initialize, each wrapped in DoubleCheck. Within one injector, each
 * dependency is therefore created on its first get and reused afterwards. getCoordinator and
 * inject draw from the same providers, so the fragment and any caller of getCoordinator see one
 * coordinator, view state and pair of adapters.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll_MembersInjector;
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;
import org.obverix.edgescreenapps.base.viewControll.BaseFragment_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerChooseShortcutInjector implements ChooseShortcutInjector {
  private Provider<BaseChooseItemViewState> viewStateProvider;

  private Provider<ChooseShortcutCoordinator> coordinatorProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> fakeAdapterProvider;

  private Provider<ShortcutListAdapter> adapterProvider;

  private final DaggerChooseShortcutInjector chooseShortcutInjector = this;

  /**
   * Private: instances come only from Builder.build, which has already confirmed that both modules
   * were set.
   */
  private DaggerChooseShortcutInjector(AppModule appModule, ChooseShortcutModuleCoordinator chooseShortcutModuleCoordinator) {
    initialize(appModule, chooseShortcutModuleCoordinator);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final ChooseShortcutModuleCoordinator chooseShortcutModuleCoordinator) {
    // Order matters because a provider must exist before any factory that takes it. For example,
    // viewStateProvider comes before coordinatorProvider, and both preference providers come
    // before iconPackProvider. Reordering would pass a still-null field into a factory.
    this.viewStateProvider = DoubleCheck.provider(ChooseShortcutModuleCoordinator_ViewStateFactory.create(chooseShortcutModuleCoordinator));
    this.coordinatorProvider = DoubleCheck.provider(ChooseShortcutModuleCoordinator_CoordinatorFactory.create(chooseShortcutModuleCoordinator, viewStateProvider));
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModule));
    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModule));
    // The icon pack is built from the app module and both SharedPreferences providers, and
    // DoubleCheck makes it resolve once and then be reused.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModule, sharedPreferenceProvider, defaultSharedProvider));
    this.fakeAdapterProvider = DoubleCheck.provider(ChooseShortcutModuleCoordinator_FakeAdapterFactory.create(chooseShortcutModuleCoordinator, iconPackProvider));
    // The shortcut adapter needs only the module, so no other provider is passed.
    this.adapterProvider = DoubleCheck.provider(ChooseShortcutModuleCoordinator_AdapterFactory.create(chooseShortcutModuleCoordinator));
  }

  @Override
  public ChooseShortcutCoordinator getCoordinator() {
    // The first call creates the view state and then the coordinator; later calls return the
    // cached coordinator.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(ChooseShortcutFragmentViewControll chooseShortcutViewControll) {
    injectChooseShortcutFragmentViewControll(chooseShortcutViewControll);
  }

  /**
   * Matches ChooseShortcutFragmentViewControll_MembersInjector.injectMembers but uses this
   * injector's cached providers: the fake ItemsListAdapter goes to the base adapter field and the
   * ShortcutListAdapter to adapterShortcut.
   */
  private ChooseShortcutFragmentViewControll injectChooseShortcutFragmentViewControll(ChooseShortcutFragmentViewControll instance) {
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseChooseItemFragmentViewControll_MembersInjector.injectAdapter(instance, fakeAdapterProvider.get());
    ChooseShortcutFragmentViewControll_MembersInjector.injectAdapterShortcut(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseShortcutModuleCoordinator chooseShortcutModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected with a NullPointerException as soon as it is set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseShortcutModuleCoordinator(ChooseShortcutModuleCoordinator chooseShortcutModuleCoordinator) {
      this.chooseShortcutModuleCoordinator = Preconditions.checkNotNull(chooseShortcutModuleCoordinator);
      return this;
    }

    public ChooseShortcutInjector build() {
      // A module that was never set leaves its field null, and checkBuilderRequirement then throws
      // an IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseShortcutModuleCoordinator, ChooseShortcutModuleCoordinator.class);
      return new DaggerChooseShortcutInjector(appModule, chooseShortcutModuleCoordinator);
    }
  }
}
