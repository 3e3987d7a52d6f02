/*
 * Supplies a boolean folder-delay setting by passing SharedPreferences from sharedProvider to the
 * module's openFolderDelay method each time get is called.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewServiceModule_OpenFolderDelayFactory implements Factory<Boolean> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_OpenFolderDelayFactory(NewServiceModule module,
      Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed to Boolean here. The preferences provider is asked again on
    // each call.
    return openFolderDelay(module, sharedProvider.get());
  }

  public static NewServiceModule_OpenFolderDelayFactory create(NewServiceModule module,
      Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_OpenFolderDelayFactory(module, sharedProvider);
  }

  /**
   * Because the module returns a primitive boolean, no null check is applied.
   */
  public static boolean openFolderDelay(NewServiceModule instance, SharedPreferences shared) {
    return instance.openFolderDelay(shared);
  }
}
