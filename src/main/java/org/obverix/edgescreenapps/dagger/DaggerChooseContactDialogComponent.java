/*
 * Provides ChooseContactDialogView with its presenter and item list adapter, both from a
 * ChooseContactDialogModule, plus the icon pack the adapter is built with from AppModule. The
 * Builder is the single entry point; after both modules pass their checks, initialize wires the
 * five providers, and inject reads them. Every provider is a DoubleCheck, so each object is
 * created on first use and then reused for the life of the component.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseChooseItemDialogView_MembersInjector;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.setItems.chooseContact.ChooseContactDialogView;

public final class DaggerChooseContactDialogComponent implements ChooseContactDialogComponent {
  private final DaggerChooseContactDialogComponent chooseContactDialogComponent = this;

  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  /**
   * Holds the adapter built from the contact module and the icon pack; once created it is reused
   * for every later inject through this component.
   */
  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseContactDialogComponent(AppModule appModuleParam,
      ChooseContactDialogModule chooseContactDialogModuleParam) {

    initialize(appModuleParam, chooseContactDialogModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final ChooseContactDialogModule chooseContactDialogModuleParam) {
    this.presenterProvider = DoubleCheck.provider(ChooseContactDialogModule_PresenterFactory.create(chooseContactDialogModuleParam));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // The two preference providers are assigned above because they are passed in here; the adapter
    // line below likewise needs this provider assigned first.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider = DoubleCheck.provider(ChooseContactDialogModule_AdapterFactory.create(chooseContactDialogModuleParam, iconPackProvider));
  }

  @Override
  public void inject(ChooseContactDialogView chooseContactDialogView) {
    injectChooseContactDialogView(chooseContactDialogView);
  }

  private ChooseContactDialogView injectChooseContactDialogView(
      ChooseContactDialogView instance) {
    // Presenter first, then adapter; each get runs at most one module call for this component, so
    // injecting the view again reuses both objects.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseContactDialogModule chooseContactDialogModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseContactDialogModule(
        ChooseContactDialogModule chooseContactDialogModule) {
      // A null module throws NullPointerException here rather than failing later in build.
      this.chooseContactDialogModule = Preconditions.checkNotNull(chooseContactDialogModule);
      return this;
    }

    public ChooseContactDialogComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // build fails with IllegalStateException naming the module class if either setter was
      // skipped, for example when only appModule was called.
      Preconditions.checkBuilderRequirement(chooseContactDialogModule, ChooseContactDialogModule.class);
      return new DaggerChooseContactDialogComponent(appModule, chooseContactDialogModule);
    }
  }
}
