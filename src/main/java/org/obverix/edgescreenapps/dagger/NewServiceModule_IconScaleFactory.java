/*
 * Supplies a float icon scale from the module's iconScale method, given the SharedPreferences
 * provided by defaultSharedProvider.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewServiceModule_IconScaleFactory implements Factory<Float> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> defaultSharedProvider;

  public NewServiceModule_IconScaleFactory(NewServiceModule module,
      Provider<SharedPreferences> defaultSharedProvider) {
    this.module = module;
    this.defaultSharedProvider = defaultSharedProvider;
  }

  @Override
  public Float get() {
    // The primitive float from iconScale is boxed to Float. The module is consulted again on every
    // get, because nothing is cached here.
    return iconScale(module, defaultSharedProvider.get());
  }

  public static NewServiceModule_IconScaleFactory create(NewServiceModule module,
      Provider<SharedPreferences> defaultSharedProvider) {
    return new NewServiceModule_IconScaleFactory(module, defaultSharedProvider);
  }

  /**
   * A primitive return cannot be null, so this call has no Preconditions wrapper.
   */
  public static float iconScale(NewServiceModule instance, SharedPreferences defaultShared) {
    return instance.iconScale(defaultShared);
  }
}
