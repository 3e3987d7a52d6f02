/*
 * Builds the set-item-icon object graph from an app module and a SetItemIconModuleCoordinator,
 * then fills a SetItemIconViewControll's injected members from it. Every provider is wrapped by
 * DoubleCheck, so each module method runs at most once per injector and every later get returns
 * that same object. The coordinator is built from the same view state and adapter instances that
 * the activity receives, so the two share them. Both builder methods must be called before build,
 * which rejects a missing module.
 */
package org.obverix.edgescreenapps.setItemIcon;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_AppEventFactory;

public final class DaggerSetItemIconInjector implements SetItemIconInjector {
  private Provider<SetItemIconViewState> viewStateProvider;

  private Provider<SetItemIconCoordinator> coordinatorProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  private Provider<DrawableAdapter> adapterProvider;

  private DaggerSetItemIconInjector(AppModule appModuleParam,
      SetItemIconModuleCoordinator setItemIconModuleCoordinatorParam) {

    initialize(appModuleParam, setItemIconModuleCoordinatorParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final SetItemIconModuleCoordinator setItemIconModuleCoordinatorParam) {
    // The view state and adapter providers have to exist before the coordinator's provider,
    // because its factory takes both of them.
    this.viewStateProvider = DoubleCheck.provider(SetItemIconModuleCoordinator_ViewStateFactory.create(setItemIconModuleCoordinatorParam));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(appModuleParam));
    this.adapterProvider = DoubleCheck.provider(SetItemIconModuleCoordinator_AdapterFactory.create(setItemIconModuleCoordinatorParam));
    this.coordinatorProvider = DoubleCheck.provider(SetItemIconModuleCoordinator_CoordinatorFactory.create(setItemIconModuleCoordinatorParam, viewStateProvider, adapterProvider));
  }

  @Override
  public SetItemIconCoordinator getCoordinator() {
    // This is the cached instance, the same one that injection puts into the activity.
    return coordinatorProvider.get();
  }

  @Override
  public void inject(SetItemIconViewControll setItemIconViewControll) {
    injectSetItemIconViewControll(setItemIconViewControll);
  }

  private SetItemIconViewControll injectSetItemIconViewControll(SetItemIconViewControll instance) {
    // Coordinator, view state and app event relay go to fields declared in BaseActivity. The
    // adapter goes to the activity's own field.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    SetItemIconViewControll_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private SetItemIconModuleCoordinator setItemIconModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at this call rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setItemIconModuleCoordinator(SetItemIconModuleCoordinator setItemIconModuleCoordinator) {
      this.setItemIconModuleCoordinator = Preconditions.checkNotNull(setItemIconModuleCoordinator);
      return this;
    }

    public SetItemIconInjector build() {
      // Throws when either module setter was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(setItemIconModuleCoordinator, SetItemIconModuleCoordinator.class);
      return new DaggerSetItemIconInjector(appModule, setItemIconModuleCoordinator);
    }
  }
}
