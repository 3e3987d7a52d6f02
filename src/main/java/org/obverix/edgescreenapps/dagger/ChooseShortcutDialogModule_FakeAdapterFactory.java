/*
 * Produces the ItemsListAdapter bound by ChooseShortcutDialogModule's fakeAdapter method. On each
 * get() it fetches an icon pack from the provider and passes it to that method. Static create and
 * fakeAdapter methods build the factory, or yield an adapter directly from a module and an icon
 * pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class ChooseShortcutDialogModule_FakeAdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseShortcutDialogModule module;

  /**
   * Asked for an icon pack on every get(); none is kept between calls.
   */
  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseShortcutDialogModule_FakeAdapterFactory(
      ChooseShortcutDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    // Nothing is cached here, so each call asks the module for a new adapter with the radio-button
    // layout.
    return fakeAdapter(module, iconPackProvider.get());
  }

  public static ChooseShortcutDialogModule_FakeAdapterFactory create(
      ChooseShortcutDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseShortcutDialogModule_FakeAdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter fakeAdapter(
      ChooseShortcutDialogModule instance, IconPackManager.IconPack iconPack) {
    // Throws if fakeAdapter returns null, so null never reaches an injected field.
    return Preconditions.checkNotNullFromProvides(instance.fakeAdapter(iconPack));
  }
}
