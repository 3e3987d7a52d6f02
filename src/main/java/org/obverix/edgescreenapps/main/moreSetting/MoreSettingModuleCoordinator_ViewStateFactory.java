/*
 * Exposes the module's viewState method as a Factory with no dependencies. Each get calls the
 * module again and rejects a null result with a NullPointerException, leaving reuse to whatever
 * caching provider wraps it.
 */
package org.obverix.edgescreenapps.main.moreSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoreSettingModuleCoordinator_ViewStateFactory implements Factory<MoreSettingViewState> {
  private final MoreSettingModuleCoordinator module;

  public MoreSettingModuleCoordinator_ViewStateFactory(MoreSettingModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public MoreSettingViewState get() {
    return viewState(module);
  }

  public static MoreSettingModuleCoordinator_ViewStateFactory create(
      MoreSettingModuleCoordinator module) {
    return new MoreSettingModuleCoordinator_ViewStateFactory(module);
  }

  public static MoreSettingViewState viewState(MoreSettingModuleCoordinator instance) {
    return Preconditions.checkNotNullFromProvides(instance.viewState());
  }
}
