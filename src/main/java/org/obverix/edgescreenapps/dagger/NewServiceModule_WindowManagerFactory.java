/*
 * Supplies the WindowManager returned by the module's windowManager method, calling the module
 * again on each get().
 */
package org.obverix.edgescreenapps.dagger;

import android.view.WindowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewServiceModule_WindowManagerFactory implements Factory<WindowManager> {
  private final NewServiceModule module;

  public NewServiceModule_WindowManagerFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public WindowManager get() {
    return windowManager(module);
  }

  public static NewServiceModule_WindowManagerFactory create(NewServiceModule module) {
    return new NewServiceModule_WindowManagerFactory(module);
  }

  public static WindowManager windowManager(NewServiceModule instance) {
    // checkNotNullFromProvides throws when the module returns null, so callers never receive a
    // null manager from this path.
    return Preconditions.checkNotNullFromProvides(instance.windowManager());
  }
}
