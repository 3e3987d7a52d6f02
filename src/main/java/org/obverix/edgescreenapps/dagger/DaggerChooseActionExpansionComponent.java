/*
 * Injects ChooseActionExpansionEdge with a presenter and a list adapter that come from a
 * ChooseActionExansionModule, the adapter also using an icon pack from AppModule. The Builder
 * gathers both modules, build() checks them, the constructor wires the providers once, and inject
 * reads them. DoubleCheck caching ties each object's lifetime to this component, so a fresh
 * component yields fresh objects while repeated inject calls on one component share them.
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
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionEdge;

public final class DaggerChooseActionExpansionComponent implements ChooseActionExpansionComponent {
  private final DaggerChooseActionExpansionComponent chooseActionExpansionComponent = this;

  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  /**
   * Private, so the Builder is the only caller and the modules reaching initialize have already
   * passed the null checks.
   */
  private DaggerChooseActionExpansionComponent(AppModule appModuleParam,
      ChooseActionExansionModule chooseActionExansionModuleParam) {

    initialize(appModuleParam, chooseActionExansionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final ChooseActionExansionModule chooseActionExansionModuleParam) {
    this.presenterProvider = DoubleCheck.provider(ChooseActionExansionModule_PresenterFactory.create(chooseActionExansionModuleParam));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // Order matters: the preference providers above are passed in as arguments, and the adapter
    // provider below takes this one.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    // The adapter factory gets the icon pack provider, not the icon pack, so the pack is created
    // when the adapter is first created.
    this.adapterProvider = DoubleCheck.provider(ChooseActionExansionModule_AdapterFactory.create(chooseActionExansionModuleParam, iconPackProvider));
  }

  @Override
  public void inject(ChooseActionExpansionEdge chooseActionExpansionEdge) {
    injectChooseActionExpansionEdge(chooseActionExpansionEdge);
  }

  private ChooseActionExpansionEdge injectChooseActionExpansionEdge(
      ChooseActionExpansionEdge instance) {
    // The edge view is filled through the base dialog fragment and base choose-item injectors; a
    // second inject on the same component gives it the same presenter and adapter.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseActionExansionModule chooseActionExansionModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseActionExansionModule(
        ChooseActionExansionModule chooseActionExansionModule) {
      this.chooseActionExansionModule = Preconditions.checkNotNull(chooseActionExansionModule);
      return this;
    }

    public ChooseActionExpansionComponent build() {
      // Throws IllegalStateException naming the class of a module never set;
      // builder().appModule(m).build() fails on ChooseActionExansionModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseActionExansionModule, ChooseActionExansionModule.class);
      return new DaggerChooseActionExpansionComponent(appModule, chooseActionExansionModule);
    }
  }
}
