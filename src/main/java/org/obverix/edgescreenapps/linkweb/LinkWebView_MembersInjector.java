/*
 * Fills LinkWebView's injected fields from three providers. injectMembers asks each provider for a
 * value at the moment it runs. It sets the presenter through the base activity's injector, then
 * the adapter and the icon pack through the static helpers below. Every call takes new values from
 * the providers, so whether instances are shared depends on how those providers are scoped.
 */
package org.obverix.edgescreenapps.linkweb;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

public final class LinkWebView_MembersInjector implements MembersInjector<LinkWebView> {
  private final Provider<LinkWebPresent> presenterProvider;

  private final Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public LinkWebView_MembersInjector(
      Provider<LinkWebPresent> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.iconPackProvider = iconPackProvider;
  }

  public static MembersInjector<LinkWebView> create(
      Provider<LinkWebPresent> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    return new LinkWebView_MembersInjector(presenterProvider, adapterProvider, iconPackProvider);
  }

  @Override
  public void injectMembers(LinkWebView instance) {
    // The presenter field belongs to the base activity, so the base activity's injector sets it.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectIconPack(instance, iconPackProvider.get());
  }

  public static void injectAdapter(
      LinkWebView instance, ItemsListWithCheckBoxAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Writes the package-private iconPack field directly, which works only because this class is in
   * the same package as the activity.
   */
  public static void injectIconPack(
      LinkWebView instance, IconPackManager.IconPack iconPack) {
    instance.iconPack = iconPack;
  }
}
