/*
 * Supplies a boolean setting to the dependency graph by passing the SharedPreferences from its
 * provider to the module's useAnimation. The static create and useAnimation let callers build the
 * factory or compute the value without holding an instance.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_UseAnimationFactory implements Factory<Boolean> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_UseAnimationFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached: each get fetches the preferences again and boxes the fresh boolean
    // result.
    return useAnimation(module, sharedProvider.get());
  }

  public static NewServiceModule_UseAnimationFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_UseAnimationFactory(module, sharedProvider);
  }

  public static boolean useAnimation(NewServiceModule instance, SharedPreferences shared) {
    return instance.useAnimation(shared);
  }
}
