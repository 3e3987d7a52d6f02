/*
 * Supplies a boolean setting to the dependency graph by passing the SharedPreferences from its
 * provider to the module's useTransition. The static create and useTransition let callers build
 * the factory or compute the value without holding an instance.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_UseTransitionFactory implements Factory<Boolean> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_UseTransitionFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Boolean get() {
    // Nothing is cached: each get fetches the preferences again and boxes the fresh boolean
    // result.
    return useTransition(module, sharedProvider.get());
  }

  public static NewServiceModule_UseTransitionFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_UseTransitionFactory(module, sharedProvider);
  }

  public static boolean useTransition(NewServiceModule instance, SharedPreferences shared) {
    return instance.useTransition(shared);
  }
}
