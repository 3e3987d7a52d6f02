/*
 * Produces the ItemsListAdapter from the module's fakeAdapter method, passing it an
 * IconPackManager.IconPack fetched from a provider on each get. In DaggerChooseShortcutInjector
 * this adapter fills the fragment's base list-adapter field, while the ShortcutListAdapter fills
 * the shortcut field.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseShortcutModuleCoordinator_FakeAdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseShortcutModuleCoordinator module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseShortcutModuleCoordinator_FakeAdapterFactory(ChooseShortcutModuleCoordinator module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    return fakeAdapter(module, iconPackProvider.get());
  }

  public static ChooseShortcutModuleCoordinator_FakeAdapterFactory create(
      ChooseShortcutModuleCoordinator module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseShortcutModuleCoordinator_FakeAdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter fakeAdapter(ChooseShortcutModuleCoordinator instance,
      IconPackManager.IconPack iconPack) {
    // A null from fakeAdapter throws here, so the fragment is never given a null list adapter.
    return Preconditions.checkNotNullFromProvides(instance.fakeAdapter(iconPack));
  }
}
