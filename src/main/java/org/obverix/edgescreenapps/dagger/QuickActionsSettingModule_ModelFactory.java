/*
 * Supplies the quick-action settings model by calling the module's no-argument model method. The
 * factory needs no other providers, only the module it was created with.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickActionsSettingModule_ModelFactory implements Factory<QuickActionSettingModel> {
  private final QuickActionsSettingModule module;

  public QuickActionsSettingModule_ModelFactory(QuickActionsSettingModule module) {
    this.module = module;
  }

  @Override
  public QuickActionSettingModel get() {
    return model(module);
  }

  public static QuickActionsSettingModule_ModelFactory create(
      QuickActionsSettingModule module) {
    return new QuickActionsSettingModule_ModelFactory(module);
  }

  public static QuickActionSettingModel model(QuickActionsSettingModule instance) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // rather than injecting null.
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
