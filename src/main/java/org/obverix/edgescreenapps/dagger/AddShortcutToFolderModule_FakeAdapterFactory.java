/*
 * Wraps AddShortcutToFolderModule.fakeAdapter as a provider: get() takes an icon pack from the
 * held provider and passes it, with the held module, to the static fakeAdapter(). It sits beside
 * the shortcut list adapter factory, which calls the same module's adapter() and needs no icon
 * pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

/**
 * Supplies the check box adapter through AddShortcutToFolderModule.fakeAdapter. Nothing is cached here,
 * so each get() builds a new adapter unless the component scopes the binding.
 */
public final class AddShortcutToFolderModule_FakeAdapterFactory implements Factory<ItemsListWithCheckBoxAdapter> {
  private final AddShortcutToFolderModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public AddShortcutToFolderModule_FakeAdapterFactory(
      AddShortcutToFolderModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListWithCheckBoxAdapter get() {
    // The icon pack is fetched on every call; the module's fakeAdapter, not its adapter, builds
    // the result.
    return fakeAdapter(module, iconPackProvider.get());
  }

  public static AddShortcutToFolderModule_FakeAdapterFactory create(
      AddShortcutToFolderModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new AddShortcutToFolderModule_FakeAdapterFactory(module, iconPackProvider);
  }

  public static ItemsListWithCheckBoxAdapter fakeAdapter(
      AddShortcutToFolderModule instance, IconPackManager.IconPack iconPack) {
    // checkNotNullFromProvides throws a NullPointerException when fakeAdapter returns null, so no
    // null adapter reaches the component.
    return Preconditions.checkNotNullFromProvides(instance.fakeAdapter(iconPack));
  }
}
