/*
 * Supplies the DrawableAdapter by calling the module's adapter method on every get and throwing if
 * that method returns null. DaggerSetItemIconInjector wraps this factory so that one adapter is
 * kept per injector.
 */
package org.obverix.edgescreenapps.setItemIcon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetItemIconModuleCoordinator_AdapterFactory implements Factory<DrawableAdapter> {
  private final SetItemIconModuleCoordinator module;

  public SetItemIconModuleCoordinator_AdapterFactory(SetItemIconModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public DrawableAdapter get() {
    return adapter(module);
  }

  public static SetItemIconModuleCoordinator_AdapterFactory create(SetItemIconModuleCoordinator module) {
    return new SetItemIconModuleCoordinator_AdapterFactory(module);
  }

  /**
   * The static form that get delegates to. Calling it directly bypasses any caching.
   */
  public static DrawableAdapter adapter(SetItemIconModuleCoordinator instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter());
  }
}
