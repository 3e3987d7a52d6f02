/*
 * Builds the LinkWebView checkbox list adapter by asking the icon pack provider for an IconPack
 * and passing it to LinkWebModule.adapter. The module and provider are fixed at construction. Each
 * get call repeats the whole chain and rejects a null adapter.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

public final class LinkWebModule_AdapterFactory implements Factory<ItemsListWithCheckBoxAdapter> {
  private final LinkWebModule module;
  
  private final Provider<IconPackManager.IconPack> iconPackProvider;
  
  public LinkWebModule_AdapterFactory(LinkWebModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public ItemsListWithCheckBoxAdapter get() {
    // The icon pack is fetched anew on each call, before the module method runs.
    return adapter(module, iconPackProvider.get());
  }

  public static LinkWebModule_AdapterFactory create(LinkWebModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new LinkWebModule_AdapterFactory(module, iconPackProvider);
  }

  public static ItemsListWithCheckBoxAdapter adapter(LinkWebModule instance, IconPackManager.IconPack iconPack) {
    // Throws NullPointerException when the module returns null instead of an adapter.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
