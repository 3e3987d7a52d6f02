/*
 * Fills ChooseAppDialogView with a presenter and an adapter from a ChooseAppDialogModule, where
 * the adapter also receives the icon pack that AppModule makes from its two SharedPreferences
 * providers. Construction runs through builder(), build() and initialize in that order, and inject
 * reads each provider; DoubleCheck makes each provider create its object once per component.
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
import org.obverix.edgescreenapps.setItems.chooseApp.ChooseAppDialogView;

public final class DaggerChooseAppDialogComponent implements ChooseAppDialogComponent {
  private final DaggerChooseAppDialogComponent chooseAppDialogComponent = this;

  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  /**
   * Second preferences provider; the icon pack factory takes this one alongside
   * sharedPreferenceProvider, so both sources are available when the pack is built.
   */
  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseAppDialogComponent(AppModule appModuleParam,
      ChooseAppDialogModule chooseAppDialogModuleParam) {

    initialize(appModuleParam, chooseAppDialogModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final ChooseAppDialogModule chooseAppDialogModuleParam) {
    this.presenterProvider = DoubleCheck.provider(ChooseAppDialogModule_PresenterFactory.create(chooseAppDialogModuleParam));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // Assigned after both preference providers and before the adapter, since each of these
    // provider constructions takes the ones before it as arguments.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    // Returns the same adapter on each get within this component, so two dialogs injected by one
    // component would share one adapter.
    this.adapterProvider = DoubleCheck.provider(ChooseAppDialogModule_AdapterFactory.create(chooseAppDialogModuleParam, iconPackProvider));
  }

  @Override
  public void inject(ChooseAppDialogView chooseAppDialogView) {
    injectChooseAppDialogView(chooseAppDialogView);
  }

  private ChooseAppDialogView injectChooseAppDialogView(ChooseAppDialogView instance) {
    // No object is made before this point; the presenter get runs the module's presenter method,
    // and the adapter get then builds the icon pack and both preferences first.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseAppDialogModule chooseAppDialogModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseAppDialogModule(ChooseAppDialogModule chooseAppDialogModule) {
      // Rejects null with NullPointerException; calling the setter again replaces the stored
      // module.
      this.chooseAppDialogModule = Preconditions.checkNotNull(chooseAppDialogModule);
      return this;
    }

    public ChooseAppDialogComponent build() {
      // Missing modules are reported here as IllegalStateException with the module's class name.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseAppDialogModule, ChooseAppDialogModule.class);
      return new DaggerChooseAppDialogComponent(appModule, chooseAppDialogModule);
    }
  }
}
