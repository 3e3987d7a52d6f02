/*
 * Supplies the SetItemsPagerAdapter by calling the module's adapter method on every get and
 * throwing if it returns null. DaggerSetItemsInjector caches the result.
 */
package org.obverix.edgescreenapps.setItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetItemsModuleCoordinator_AdapterFactory implements Factory<SetItemsPagerAdapter> {
  private final SetItemsModuleCoordinator module;

  public SetItemsModuleCoordinator_AdapterFactory(SetItemsModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public SetItemsPagerAdapter get() {
    return adapter(module);
  }

  public static SetItemsModuleCoordinator_AdapterFactory create(SetItemsModuleCoordinator module) {
    return new SetItemsModuleCoordinator_AdapterFactory(module);
  }

  /**
   * The static form that get delegates to. Calling it directly bypasses any caching.
   */
  public static SetItemsPagerAdapter adapter(SetItemsModuleCoordinator instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter());
  }
}
