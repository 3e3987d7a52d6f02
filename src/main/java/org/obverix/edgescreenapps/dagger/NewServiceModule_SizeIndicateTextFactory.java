/*
 * Supplies an int setting to the dependency graph by passing the SharedPreferences from its
 * provider to the module's sizeIndicateText. The static create and sizeIndicateText let callers
 * build the factory or compute the value without holding an instance.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_SizeIndicateTextFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_SizeIndicateTextFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    // The preferences are fetched on every call and nothing is cached, so each get reflects the
    // current stored value; the int result is boxed to Integer.
    return sizeIndicateText(module, sharedProvider.get());
  }

  public static NewServiceModule_SizeIndicateTextFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_SizeIndicateTextFactory(module, sharedProvider);
  }

  public static int sizeIndicateText(NewServiceModule instance, SharedPreferences shared) {
    return instance.sizeIndicateText(shared);
  }
}
