/*
 * Wires ChooseActionDialogView with a BaseChooseItemPresenter and an ItemsListAdapter taken from a
 * ChooseActionDialogModule, with the adapter also drawing on the icon pack that AppModule builds
 * from two SharedPreferences. builder() is the only way in; build() checks both modules, the
 * constructor calls initialize, and inject writes the cached objects into the view. Objects live
 * as long as this component, because DoubleCheck makes each provider create its value once.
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
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionDialogView;

public final class DaggerChooseActionDialogComponent implements ChooseActionDialogComponent {
  private final DaggerChooseActionDialogComponent chooseActionDialogComponent = this;

  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseActionDialogComponent(AppModule appModuleParam,
      ChooseActionDialogModule chooseActionDialogModuleParam) {

    initialize(appModuleParam, chooseActionDialogModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final ChooseActionDialogModule chooseActionDialogModuleParam) {
    // Wrapping the factory in DoubleCheck defers the module call until the first get and then
    // caches the result, so no presenter exists until inject runs.
    this.presenterProvider = DoubleCheck.provider(ChooseActionDialogModule_PresenterFactory.create(chooseActionDialogModuleParam));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // Takes the preference providers, not their values, so the preferences are obtained only when
    // the icon pack itself is first requested; both must be assigned before this line.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    this.adapterProvider = DoubleCheck.provider(ChooseActionDialogModule_AdapterFactory.create(chooseActionDialogModuleParam, iconPackProvider));
  }

  @Override
  public void inject(ChooseActionDialogView chooseActionDialogView) {
    injectChooseActionDialogView(chooseActionDialogView);
  }

  private ChooseActionDialogView injectChooseActionDialogView(
      ChooseActionDialogView instance) {
    // Both injections go through base-class injectors; the adapter request on the next line is
    // what first builds the icon pack and both preference objects.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private ChooseActionDialogModule chooseActionDialogModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseActionDialogModule(
        ChooseActionDialogModule chooseActionDialogModule) {
      // checkNotNull throws NullPointerException at once for a null module, so the builder never
      // holds a null it would pass on.
      this.chooseActionDialogModule = Preconditions.checkNotNull(chooseActionDialogModule);
      return this;
    }

    public ChooseActionDialogComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseActionDialogModule, ChooseActionDialogModule.class);
      return new DaggerChooseActionDialogComponent(appModule, chooseActionDialogModule);
    }
  }
}
