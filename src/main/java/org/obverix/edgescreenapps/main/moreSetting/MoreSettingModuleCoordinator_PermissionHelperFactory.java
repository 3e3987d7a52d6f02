/*
 * Wraps the module's permissionHelper method as a Factory. get reads a Context from its provider
 * and asks the module for a helper built from it, and a null result becomes a
 * NullPointerException.
 */
package org.obverix.edgescreenapps.main.moreSetting;

import android.content.Context;

import com.example.component.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreSettingModuleCoordinator_PermissionHelperFactory implements Factory<PermissionHelper> {
  private final MoreSettingModuleCoordinator module;

  private final Provider<Context> contextProvider;

  public MoreSettingModuleCoordinator_PermissionHelperFactory(
      MoreSettingModuleCoordinator module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionHelper get() {
    // Each get calls the module again. Inside the component this factory is wrapped in
    // DoubleCheck, so it runs only once there.
    return permissionHelper(module, contextProvider.get());
  }

  public static MoreSettingModuleCoordinator_PermissionHelperFactory create(
      MoreSettingModuleCoordinator module, Provider<Context> contextProvider) {
    return new MoreSettingModuleCoordinator_PermissionHelperFactory(module, contextProvider);
  }

  public static PermissionHelper permissionHelper(MoreSettingModuleCoordinator instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.permissionHelper(context));
  }
}
