/*
 * Produces an ItemsRealmAdapter by taking an icon pack from its provider and passing it to the
 * folder module's adapter method. The static adapter method performs the same call directly for
 * callers that already hold an icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsRealmAdapter;

public final class FolderSettingModule_AdapterFactory implements Factory<ItemsRealmAdapter> {
  private final FolderSettingModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public FolderSettingModule_AdapterFactory(FolderSettingModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {

    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsRealmAdapter get() {    
    // The icon pack is fetched at each get, so several adapters share one icon pack only if that
    // provider is memoized.
    return adapter(module, iconPackProvider.get());
  }

  public static FolderSettingModule_AdapterFactory create(FolderSettingModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new FolderSettingModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsRealmAdapter adapter(FolderSettingModule instance,
      IconPackManager.IconPack iconPack) {    
    // Rejects a null adapter from the module by throwing instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
