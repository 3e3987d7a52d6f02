/*
 * Exposes the module's presenter method as a Factory with no provider inputs, since the module
 * already holds the edge id. Every get() calls the module again, and checkNotNullFromProvides
 * throws if it returns null.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.main.triggerZoneSetting.TriggerZoneSettingPresenter;

public final class TriggerZoneSettingModule_PresenterFactory implements Factory<TriggerZoneSettingPresenter> {
  private final TriggerZoneSettingModule module;

  public TriggerZoneSettingModule_PresenterFactory(TriggerZoneSettingModule module) {
    this.module = module;
  }

  @Override
  public TriggerZoneSettingPresenter get() {
    return presenter(module);
  }

  public static TriggerZoneSettingModule_PresenterFactory create(TriggerZoneSettingModule module) {
    return new TriggerZoneSettingModule_PresenterFactory(module);
  }

  /**
   * This static helper is the same path as get(), usable without a factory instance.
   */
  public static TriggerZoneSettingPresenter presenter(TriggerZoneSettingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
