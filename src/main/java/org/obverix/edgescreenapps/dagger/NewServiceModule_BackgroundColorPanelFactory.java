/*
 * Gives Dagger an Integer for the panel background by calling the module's backgroundColorPanel
 * method with preferences drawn from sharedProvider. Because the provider is asked inside get(),
 * each request reads the preferences again rather than reusing an earlier value. The constructor
 * and create() only store references.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewServiceModule_BackgroundColorPanelFactory implements Factory<Integer> {
  private final NewServiceModule module;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_BackgroundColorPanelFactory(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public Integer get() {
    return backgroundColorPanel(module, sharedProvider.get());
  }

  public static NewServiceModule_BackgroundColorPanelFactory create(NewServiceModule module, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_BackgroundColorPanelFactory(module, sharedProvider);
  }

  /**
   * An int result means no null check is needed here; get() boxes it to Integer.
   */
  public static int backgroundColorPanel(NewServiceModule instance, SharedPreferences shared) {
    return instance.backgroundColorPanel(shared);
  }
}
