/*
 * Returns the ShortcutListAdapter from ChooseShortcutDialogModule by calling the module's adapter
 * method on each get(). No provider is needed, because that method takes no arguments.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;

public final class ChooseShortcutDialogModule_AdapterFactory implements Factory<ShortcutListAdapter> {
  private final ChooseShortcutDialogModule module;

  public ChooseShortcutDialogModule_AdapterFactory(ChooseShortcutDialogModule module) {
    this.module = module;
  }

  @Override
  public ShortcutListAdapter get() {
    // Every call reaches the module again; the factory does not hold on to an earlier adapter.
    return adapter(module);
  }

  public static ChooseShortcutDialogModule_AdapterFactory create(ChooseShortcutDialogModule module) {
    return new ChooseShortcutDialogModule_AdapterFactory(module);
  }

  public static ShortcutListAdapter adapter(ChooseShortcutDialogModule instance) {
    // A null from the module causes an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.adapter());
  }
}
