package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;

/**
 * Supplies the shortcut list adapter through AddShortcutToFolderModule.adapter. Nothing is cached
 * here, so each get() builds a new adapter unless the component scopes the binding.
 */
public final class AddShortcutToFolderModule_AdapterFactory implements Factory<ShortcutListAdapter> {
  private final AddShortcutToFolderModule module;

  public AddShortcutToFolderModule_AdapterFactory(AddShortcutToFolderModule module) {
    this.module = module;
  }

  @Override
  public ShortcutListAdapter get() {
    return adapter(module);
  }

  public static AddShortcutToFolderModule_AdapterFactory create(AddShortcutToFolderModule module) {
    return new AddShortcutToFolderModule_AdapterFactory(module);
  }

  public static ShortcutListAdapter adapter(AddShortcutToFolderModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.adapter());
  }
}
