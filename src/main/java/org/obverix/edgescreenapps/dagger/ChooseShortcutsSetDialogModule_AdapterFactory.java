/*
 * Produces the ItemsListAdapter for the shortcuts-set dialog. Each get() first pulls an IconPack
 * from the injected provider and then passes it to ChooseShortcutsSetDialogModule.adapter().
 * Creating the factory only stores the module and the provider, so the icon pack is not resolved
 * until an adapter is requested.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChooseShortcutsSetDialogModule_AdapterFactory implements Factory<ItemsListAdapter> {
  private final ChooseShortcutsSetDialogModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public ChooseShortcutsSetDialogModule_AdapterFactory(ChooseShortcutsSetDialogModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListAdapter get() {
    return adapter(module, iconPackProvider.get());
  }

  public static ChooseShortcutsSetDialogModule_AdapterFactory create(
      ChooseShortcutsSetDialogModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new ChooseShortcutsSetDialogModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListAdapter adapter(ChooseShortcutsSetDialogModule instance,
      IconPackManager.IconPack iconPack) {
    // A null adapter from the module raises an error here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
