/*
 * Wires a LinkWebView activity with its presenter, a checkbox list adapter and an icon pack, built
 * from a LinkWebModule and an AppModule. Builder.build checks both modules, the constructor runs
 * initialize to create the providers, and inject reads from them. DoubleCheck caching means each
 * value is made on first use and reused by every later inject through the same component.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.linkweb.LinkWebModel;
import org.obverix.edgescreenapps.linkweb.LinkWebPresent;
import org.obverix.edgescreenapps.linkweb.LinkWebView;
import org.obverix.edgescreenapps.linkweb.LinkWebView_MembersInjector;

public final class DaggerLinkWebComponent implements LinkWebComponent {
  private Provider<LinkWebPresent> presentProvider;

  private Provider<LinkWebModel> modelProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private DaggerLinkWebComponent linkWebComponent;

  /**
   * Modules arrive already null-checked by the Builder; the parameter order here differs from the
   * GridFavoriteSetting component but only matters for this call.
   */
  private DaggerLinkWebComponent(LinkWebModule linkWebModuleParam, AppModule appModuleParam) {
    this.linkWebComponent = this;
    initialize(linkWebModuleParam, appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the provider
   * fields passed to it at that moment; moving a line above its inputs would hand the factory a
   * null provider.
   */
  private void initialize(final LinkWebModule linkWebModuleParam, final AppModule appModuleParam) {
    this.modelProvider = DoubleCheck.provider(
        LinkWebModule_ModelFactory.create(linkWebModuleParam));
    // The presenter factory takes modelProvider, so the model is resolved through its own cache
    // and one model backs the presenter.
    this.presentProvider = DoubleCheck.provider(
        LinkWebModule_PresentFactory.create(linkWebModuleParam, modelProvider));
    this.sharedPreferenceProvider = DoubleCheck.provider(
        AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider = DoubleCheck.provider(
        AppModule_DefaultSharedFactory.create(appModuleParam));
    this.iconPackProvider = DoubleCheck.provider(
        AppModule_IconPackFactory.create(
            appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    // The adapter receives the same cached icon pack that injectLinkWebView later places on the
    // view, so both draw icons from one instance.
    this.adapterProvider = DoubleCheck.provider(
        LinkWebModule_AdapterFactory.create(linkWebModuleParam, iconPackProvider));
  }

  @Override
  public void inject(LinkWebView activity) {
    injectLinkWebView(activity);
  }

  /**
   * The presenter goes through the base activity injector, while adapter and icon pack use
   * LinkWebView's own injector.
   */
  private LinkWebView injectLinkWebView(LinkWebView instance) {
    BaseActivity_MembersInjector.injectPresenter(instance, presentProvider.get());
    LinkWebView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    LinkWebView_MembersInjector.injectIconPack(instance, iconPackProvider.get());
    return instance;
  }

  public static final class Builder {
    private LinkWebModule linkWebModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder linkWebModule(LinkWebModule linkWebModule) {
      this.linkWebModule = Preconditions.checkNotNull(linkWebModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if either module setter was skipped, before any provider
     * exists.
     */
    public LinkWebComponent build() {
      Preconditions.checkBuilderRequirement(linkWebModule, LinkWebModule.class);
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerLinkWebComponent(linkWebModule, appModule);
    }
  }
}
