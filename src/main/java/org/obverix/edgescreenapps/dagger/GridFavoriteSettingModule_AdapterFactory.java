/*
 * Produces the grid-favorites SlotsAdapter by taking an icon pack from its provider and passing it
 * to the module's adapter method. The static adapter method performs the same call directly for
 * callers that already hold an icon pack.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.SlotsAdapter;

public final class GridFavoriteSettingModule_AdapterFactory implements Factory<SlotsAdapter> {
  private final GridFavoriteSettingModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public GridFavoriteSettingModule_AdapterFactory(GridFavoriteSettingModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {

    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public SlotsAdapter get() {    
    // The icon pack provider is consulted on each get, so sharing one icon pack across adapters
    // relies on that provider being memoized.
    return adapter(module, iconPackProvider.get());
  }

  public static GridFavoriteSettingModule_AdapterFactory create(GridFavoriteSettingModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new GridFavoriteSettingModule_AdapterFactory(module, iconPackProvider);
  }

  public static SlotsAdapter adapter(GridFavoriteSettingModule instance,
      IconPackManager.IconPack iconPack) {    
    // Throws if the module returns a null adapter, so callers always receive a SlotsAdapter.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
