/*
 * Wraps the module's backgroundColorBarPanel method as an Integer Factory. Each call to get()
 * reads the preferences from sharedProvider at that moment and asks the module again, so a later
 * call can see newer stored values. The constructor and create() only keep the two references.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_BackgroundColorBarPanelFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundColorBarPanelFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    return backgroundColorBarPanel(module, sharedProvider.get());
  }

  public static NewServiceModule_BackgroundColorBarPanelFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundColorBarPanelFactory(module, sharedProvider);
  }

  /**
   * The primitive int cannot be null, so this path needs no null check, unlike the object
   * bindings.
   */
  public static int backgroundColorBarPanel(NewServiceModule instance, SharedPreferences shared) {
    return instance.backgroundColorBarPanel(shared);
  }
}
