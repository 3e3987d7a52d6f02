/*
 * Supplies the recent-apps settings model by calling the module's no-argument model method. The
 * only state it holds is the module it was created with.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.recentSetting.RecentSettingModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentSettingModule_ModelFactory implements Factory<RecentSettingModel> {
  private final RecentSettingModule module;

  public RecentSettingModule_ModelFactory(RecentSettingModule module) {
    this.module = module;
  }

  @Override
  public RecentSettingModel get() {
    return model(module);
  }

  public static RecentSettingModule_ModelFactory create(
      RecentSettingModule module) {
    return new RecentSettingModule_ModelFactory(module);
  }

  public static RecentSettingModel model(RecentSettingModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
