/*
 * Injects a MoreSettingViewController from four providers. The coordinator, view state and app
 * event relay go through the BaseActivity helper, and the permission helper is assigned directly
 * to the controller's field. It follows the same steps as the component's private injection
 * method, but takes its providers as arguments through create instead of holding any itself.
 */
package org.obverix.edgescreenapps.main.moreSetting;

import com.example.component.PermissionHelper;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;

public final class MoreSettingViewController_MembersInjector implements MembersInjector<MoreSettingViewController> {
  private final Provider<MoreSettingCoordinator> coordinatorProvider;

  private final Provider<MoreSettingViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public MoreSettingViewController_MembersInjector(
      Provider<MoreSettingCoordinator> coordinatorProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.appEventProvider = appEventProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<MoreSettingViewController> create(
      Provider<MoreSettingCoordinator> coordinatorProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new MoreSettingViewController_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(MoreSettingViewController instance) {
    // All four providers are read on every call. With uncached providers a second injection
    // receives new objects, while the component's cached providers hand back the same ones.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * This method is public and static so the component can set this single field without building
   * an injector. It is a plain assignment with no null check.
   */
  public static void injectPermissionHelper(MoreSettingViewController instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
