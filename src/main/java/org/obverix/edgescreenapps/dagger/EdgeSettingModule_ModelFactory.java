/*
 * Produces an EdgeSettingModel by pulling a SharedPreferences from its provider on each get and
 * passing it to the module's model method. The static model method lets callers build the same
 * value without a factory instance.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingModel;

public final class EdgeSettingModule_ModelFactory implements Factory<EdgeSettingModel> {
  private final EdgeSettingModule module;

  private final Provider<SharedPreferences> preferenceProvider;

  public EdgeSettingModule_ModelFactory(EdgeSettingModule module,
      Provider<SharedPreferences> preferenceProvider) {

    this.module = module;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EdgeSettingModel get() {    
    // The preferences provider is queried on every get, so any caching depends on how the provider
    // and this factory are wrapped.
    return model(module, preferenceProvider.get());
  }

  public static EdgeSettingModule_ModelFactory create(EdgeSettingModule module,
      Provider<SharedPreferences> preferenceProvider) {
    return new EdgeSettingModule_ModelFactory(module, preferenceProvider);
  }

  public static EdgeSettingModel model(EdgeSettingModule instance, SharedPreferences preference) {    
    // checkNotNullFromProvides throws if the module returns null, so a model is never null when it
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.model(preference));
  }
}
