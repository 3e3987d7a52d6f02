/*
 * Builds the set-items object graph from an app module and a SetItemsModuleCoordinator, then fills
 * a SetItemsViewControll's injected members from it. Every provider is wrapped by DoubleCheck, so
 * each module method runs at most once per injector and later gets reuse that result. The
 * coordinator is built from the same view state instance that the activity receives. The pager
 * adapter is not passed to the coordinator and only reaches the activity. Build requires both
 * modules.
 */
package org.obverix.edgescreenapps.setItems;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_AppEventFactory;

public final class DaggerSetItemsInjector implements SetItemsInjector {
  private Provider<SetItemsViewState> viewStateProvider;

  private Provider<SetItemsCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<SetItemsPagerAdapter> adapterProvider;

  private DaggerSetItemsInjector(AppModule appModuleParam,
      SetItemsModuleCoordinator setItemsModuleCoordinatorParam) {

    initialize(appModuleParam, setItemsModuleCoordinatorParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final SetItemsModuleCoordinator setItemsModuleCoordinatorParam) {
    this.viewStateProvider = DoubleCheck.provider(SetItemsModuleCoordinator_ViewStateFactory.create(setItemsModuleCoordinatorParam));
    // Created after the view state provider, which its factory needs.
    this.coordinatorProvider = DoubleCheck.provider(SetItemsModuleCoordinator_CoordinatorFactory.create(setItemsModuleCoordinatorParam, viewStateProvider));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(appModuleParam));
    this.adapterProvider = DoubleCheck.provider(SetItemsModuleCoordinator_AdapterFactory.create(setItemsModuleCoordinatorParam));
  }

  @Override
  public SetItemsCoordinator getCoordinator() {
    // Returns the cached coordinator, the same instance injected into the activity.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(SetItemsViewControll setItemsViewControll) {
    injectSetItemsViewControll(setItemsViewControll);
  }

  private SetItemsViewControll injectSetItemsViewControll(SetItemsViewControll instance) {
    // BaseActivity's fields are set first, then the activity's pager adapter field.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    SetItemsViewControll_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private SetItemsModuleCoordinator setItemsModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here at the setter, not at build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setItemsModuleCoordinator(SetItemsModuleCoordinator setItemsModuleCoordinator) {
      this.setItemsModuleCoordinator = Preconditions.checkNotNull(setItemsModuleCoordinator);
      return this;
    }

    public SetItemsInjector build() {
      // Throws when either module was never supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(setItemsModuleCoordinator, SetItemsModuleCoordinator.class);
      return new DaggerSetItemsInjector(appModule, setItemsModuleCoordinator);
    }
  }
}
