/*
 * Reads a guide color as an int through the module's guideColor method, given the
 * SharedPreferences supplied by defaultSharedProvider.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewServiceModule_GuideColorFactory implements Factory<Integer> {
  private final NewServiceModule module;

  /**
   * This uses the defaultShared preferences binding, which is a separate provider from the
   * sharedProvider used by the hold-time and folder-delay factories.
   */
  private final Provider<SharedPreferences> defaultSharedProvider;

  public NewServiceModule_GuideColorFactory(NewServiceModule module,
      Provider<SharedPreferences> defaultSharedProvider) {
    this.module = module;
    this.defaultSharedProvider = defaultSharedProvider;
  }

  @Override
  public Integer get() {
    // The int result is autoboxed to Integer to satisfy Factory<Integer>. A primitive cannot be
    // null, so no null check is needed.
    return guideColor(module, defaultSharedProvider.get());
  }

  public static NewServiceModule_GuideColorFactory create(NewServiceModule module,
      Provider<SharedPreferences> defaultSharedProvider) {
    return new NewServiceModule_GuideColorFactory(module, defaultSharedProvider);
  }

  public static int guideColor(NewServiceModule instance, SharedPreferences defaultShared) {
    return instance.guideColor(defaultShared);
  }
}
