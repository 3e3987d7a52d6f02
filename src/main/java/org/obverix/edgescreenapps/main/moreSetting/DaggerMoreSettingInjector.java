/*
 * Builds the object graph for the more-settings screen from an AppModule and a
 * MoreSettingModuleCoordinator. The Builder requires both modules, and initialize wraps each
 * factory in DoubleCheck, so each dependency is made at most once per component and is shared by
 * getCoordinator and inject. The coordinator needs preferences, view state and a permission
 * helper, and the permission helper needs the context, so those providers are set up before it.
 * inject then fills four fields of a MoreSettingViewController from the same cached providers.
 */
package org.obverix.edgescreenapps.main.moreSetting;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.component.PermissionHelper;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_AppEventFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_ContextFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;

public final class DaggerMoreSettingInjector implements MoreSettingInjector {
  private final DaggerMoreSettingInjector moreSettingInjector = this;

  private Provider<MoreSettingCoordinator> coordinatorProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<MoreSettingViewState> viewStateProvider;

  private Provider<PermissionHelper> permissionHelperProvider;

  private Provider<Context> contextProvider;

  private Provider<PublishRelay<AppEvent>> appEventProvider;

  /**
   * The constructor is private and is reached only through Builder.build, which has already
   * checked that both modules are present.
   */
  private DaggerMoreSettingInjector(AppModule appModuleParam,
      MoreSettingModuleCoordinator moreSettingModuleCoordinatorParam) {
    initialize(appModuleParam, moreSettingModuleCoordinatorParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final MoreSettingModuleCoordinator moreSettingModuleCoordinatorParam) {
    // Order matters here. Each provider must be assigned before it is passed to a factory that
    // needs it, or that factory would capture null. So the context comes before the permission
    // helper, and preferences, view state and permission helper all come before the coordinator.
    // The app event provider depends on nothing in this set, so its position is free. DoubleCheck
    // caches the first value it gets with thread-safe lazy initialisation.
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.viewStateProvider = DoubleCheck.provider(MoreSettingModuleCoordinator_ViewStateFactory.create(moreSettingModuleCoordinatorParam));
    this.contextProvider = DoubleCheck.provider(AppModule_ContextFactory.create(appModuleParam));
    this.permissionHelperProvider = DoubleCheck.provider(MoreSettingModuleCoordinator_PermissionHelperFactory.create(moreSettingModuleCoordinatorParam, contextProvider));
    this.coordinatorProvider = DoubleCheck.provider(MoreSettingModuleCoordinator_CoordinatorFactory.create(moreSettingModuleCoordinatorParam, sharedPreferenceProvider, viewStateProvider, permissionHelperProvider));
    this.appEventProvider = DoubleCheck.provider(AppModule_AppEventFactory.create(appModuleParam));
  }

  @Override
  public MoreSettingCoordinator getCoordinator() {
    return coordinatorProvider.get();
  }

  @Override
  public void inject(MoreSettingViewController controller) {
    injectMoreSettingViewController(controller);
  }

  /**
   * The coordinator, view state and app event relay go through the BaseActivity helper, and the
   * permission helper goes through this screen's own injector. The same instance is returned.
   */
  private MoreSettingViewController injectMoreSettingViewController(
      MoreSettingViewController instance) {
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    MoreSettingViewController_MembersInjector.injectPermissionHelper(instance, permissionHelperProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull. build then throws
   * IllegalStateException, naming the module class, when either module was never set.
   */
  public static final class Builder {
    private AppModule appModule;

    private MoreSettingModuleCoordinator moreSettingModuleCoordinator;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder moreSettingModuleCoordinator(
        MoreSettingModuleCoordinator moreSettingModuleCoordinator) {
      this.moreSettingModuleCoordinator = Preconditions.checkNotNull(moreSettingModuleCoordinator);
      return this;
    }

    public MoreSettingInjector build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(moreSettingModuleCoordinator, MoreSettingModuleCoordinator.class);
      return new DaggerMoreSettingInjector(appModule, moreSettingModuleCoordinator);
    }
  }
}
