/*
 * Hands out the BlackListSettingPresenter from BlackListSettingModule by delegating each get() to
 * the module's presenter method. It stores nothing apart from the module it was given.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.blackListSetting.BlackListSettingPresenter;

public final class BlackListSettingModule_PresenterFactory implements Factory<BlackListSettingPresenter> {
  private final BlackListSettingModule module;

  public BlackListSettingModule_PresenterFactory(BlackListSettingModule module) {
    this.module = module;
  }

  @Override
  public BlackListSettingPresenter get() {
    return presenter(module);
  }

  public static BlackListSettingModule_PresenterFactory create(BlackListSettingModule module) {
    return new BlackListSettingModule_PresenterFactory(module);
  }

  public static BlackListSettingPresenter presenter(BlackListSettingModule instance) {
    // A null return from the module's presenter method fails here with an exception rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
