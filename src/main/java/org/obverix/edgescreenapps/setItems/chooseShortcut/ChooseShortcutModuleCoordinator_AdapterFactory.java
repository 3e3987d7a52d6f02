/*
 * Supplies the ShortcutListAdapter as a Dagger Factory by calling adapter() on the stored
 * ChooseShortcutModuleCoordinator on every get. Any caching is left to whatever wraps this
 * factory.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;

public final class ChooseShortcutModuleCoordinator_AdapterFactory implements Factory<ShortcutListAdapter> {
  private final ChooseShortcutModuleCoordinator module;

  public ChooseShortcutModuleCoordinator_AdapterFactory(ChooseShortcutModuleCoordinator module) {
    this.module = module;
  }

  @Override
  public ShortcutListAdapter get() {
    return adapter(module);
  }

  public static ChooseShortcutModuleCoordinator_AdapterFactory create(
      ChooseShortcutModuleCoordinator module) {
    return new ChooseShortcutModuleCoordinator_AdapterFactory(module);
  }

  public static ShortcutListAdapter adapter(ChooseShortcutModuleCoordinator instance) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.adapter());
  }
}
