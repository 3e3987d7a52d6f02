/*
 * Adapts the module's coordinator method to a Dagger Factory. get reads preferences, view state
 * and a permission helper from their providers and passes them to the module. The module is called
 * again on every get, so any reuse comes from a caching wrapper, such as the DoubleCheck the
 * component puts around this factory.
 */
package org.obverix.edgescreenapps.main.moreSetting;

import android.content.SharedPreferences;

import com.example.component.PermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreSettingModuleCoordinator_CoordinatorFactory implements Factory<MoreSettingCoordinator> {
  private final MoreSettingModuleCoordinator module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<MoreSettingViewState> viewStateProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public MoreSettingModuleCoordinator_CoordinatorFactory(MoreSettingModuleCoordinator module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.viewStateProvider = viewStateProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  @Override
  public MoreSettingCoordinator get() {
    // The three providers are read in argument order on every call. If they are cached providers,
    // repeated calls receive the same dependencies.
    return coordinator(module, sharedPreferencesProvider.get(), viewStateProvider.get(), permissionHelperProvider.get());
  }

  public static MoreSettingModuleCoordinator_CoordinatorFactory create(
      MoreSettingModuleCoordinator module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<MoreSettingViewState> viewStateProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new MoreSettingModuleCoordinator_CoordinatorFactory(module, sharedPreferencesProvider, viewStateProvider, permissionHelperProvider);
  }

  /**
   * This method is static so that callers who already hold the values can skip the providers.
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
   * coordinator never enters the graph.
   */
  public static MoreSettingCoordinator coordinator(MoreSettingModuleCoordinator instance,
      SharedPreferences sharedPreferences, MoreSettingViewState viewState,
      PermissionHelper permissionHelper) {
    return Preconditions.checkNotNullFromProvides(instance.coordinator(sharedPreferences, viewState, permissionHelper));
  }
}
