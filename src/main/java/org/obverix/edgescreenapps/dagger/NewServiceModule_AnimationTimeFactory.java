/*
 * Dagger factory for the animationTime binding. Each get() takes the preferences from the provider
 * again, calls the module method and boxes the int result. The static method calls the module with
 * no factory instance, and it adds no caching, so scoping is left to the component.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_AnimationTimeFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_AnimationTimeFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    return animationTime(module, sharedProvider.get());
  }

  public static NewServiceModule_AnimationTimeFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_AnimationTimeFactory(module, sharedProvider);
  }

  public static int animationTime(NewServiceModule instance, SharedPreferences shared) {
    return instance.animationTime(shared);
  }
}
