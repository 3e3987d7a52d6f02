/*
 * Builds the objects the shortcut-choosing dialog needs and puts them into that dialog's injected
 * fields. A Builder collects an AppModule and a ChooseShortcutDialogModule, and the constructor
 * passes both to initialize. initialize wraps each module factory in DoubleCheck, so each factory
 * runs at most once per component. inject then reads the presenter and two adapters from those
 * cached providers. Inside this component the icon pack, which is built from two SharedPreferences
 * providers, is used only to build the adapter that goes into the base class field.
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
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutDialogView;
import org.obverix.edgescreenapps.setItems.chooseShortcut.ChooseShortcutDialogView_MembersInjector;

public final class DaggerChooseShortcutDialogComponent implements ChooseShortcutDialogComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> fakeAdapterProvider;

  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<ShortcutListAdapter> adapterProvider;

  private DaggerChooseShortcutDialogComponent(
      AppModule appModuleParam, ChooseShortcutDialogModule chooseShortcutDialogModuleParam) {

    initialize(appModuleParam, chooseShortcutDialogModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory is given provider fields, not values.
   * sharedPreferenceProvider and defaultSharedProvider must be set before iconPackProvider is
   * built, and iconPackProvider before fakeAdapterProvider; otherwise a factory would receive a
   * null provider.
   */
  private void initialize(
      final AppModule appModuleParam,
      final ChooseShortcutDialogModule chooseShortcutDialogModuleParam) {
    // DoubleCheck makes the provider create its object on the first get() and return that same
    // object afterwards. Every view injected through one component therefore shares one presenter
    // and one of each adapter.
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseShortcutDialogModule_PresenterFactory.create(
                chooseShortcutDialogModuleParam));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.fakeAdapterProvider =
        DoubleCheck.provider(
            ChooseShortcutDialogModule_FakeAdapterFactory.create(
                chooseShortcutDialogModuleParam, iconPackProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseShortcutDialogModule_AdapterFactory.create(
                chooseShortcutDialogModuleParam));
  }

  @Override
  public void inject(ChooseShortcutDialogView chooseShortcutDialogView) {
    injectChooseShortcutDialogView(chooseShortcutDialogView);
  }

  private ChooseShortcutDialogView injectChooseShortcutDialogView(
      ChooseShortcutDialogView instance) {
    // The presenter goes into the base dialog field. The base choose-item field gets the
    // ItemsListAdapter, while the subclass's own adapter field gets the separate
    // ShortcutListAdapter, so the view holds two distinct adapters.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, fakeAdapterProvider.get());
    ChooseShortcutDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ChooseShortcutDialogModule chooseShortcutDialogModule;

    private AppModule appModule;

    private Builder() {}

    public Builder chooseShortcutDialogModule(
        ChooseShortcutDialogModule chooseShortcutDialogModule) {
      // Null is rejected here with NullPointerException, so a null module fails at the setter and
      // never reaches build().
      this.chooseShortcutDialogModule = Preconditions.checkNotNull(chooseShortcutDialogModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each build creates a new component with its own cached providers. appModule is checked
     * first, and a module that was never set throws IllegalStateException naming the missing
     * class.
     */
    public ChooseShortcutDialogComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseShortcutDialogModule, ChooseShortcutDialogModule.class);
      return new DaggerChooseShortcutDialogComponent(appModule, chooseShortcutDialogModule);
    }
  }
}
