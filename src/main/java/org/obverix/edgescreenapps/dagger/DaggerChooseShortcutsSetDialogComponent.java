/*
 * Wires the dialog that chooses a shortcuts set. The Builder takes an AppModule and a
 * ChooseShortcutsSetDialogModule, and initialize turns each module factory into a provider cached
 * once per component. inject then places the presenter and one ItemsListAdapter into the view.
 * That adapter is built from the icon pack, and the icon pack is built from the app's own and the
 * default SharedPreferences providers.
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
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView;

public final class DaggerChooseShortcutsSetDialogComponent implements ChooseShortcutsSetDialogComponent {
  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<BaseChooseItemPresenter> presenterProvider;

  private Provider<ItemsListAdapter> adapterProvider;

  private DaggerChooseShortcutsSetDialogComponent(
      AppModule appModuleParam,
      ChooseShortcutsSetDialogModule chooseShortcutsSetDialogModuleParam) {

    initialize(appModuleParam, chooseShortcutsSetDialogModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory has no inputs, so it can be assigned at any point. Both preference
   * providers must exist before iconPackProvider, and iconPackProvider before adapterProvider,
   * because each factory is handed the provider fields as they stand at that moment.
   */
  private void initialize(
      final AppModule appModuleParam,
      final ChooseShortcutsSetDialogModule chooseShortcutsSetDialogModuleParam) {
    this.presenterProvider =
        DoubleCheck.provider(
            ChooseShortcutsSetDialogModule_PresenterFactory.create(
                chooseShortcutsSetDialogModuleParam));
    this.sharedPreferenceProvider =
        DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));
    this.defaultSharedProvider =
        DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));
    // The icon pack takes both the app-specific and the default SharedPreferences provider.
    // Because of the DoubleCheck wrapper, it is built at most once per component.
    this.iconPackProvider =
        DoubleCheck.provider(
            AppModule_IconPackFactory.create(
                appModuleParam, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider =
        DoubleCheck.provider(
            ChooseShortcutsSetDialogModule_AdapterFactory.create(
                chooseShortcutsSetDialogModuleParam, iconPackProvider));
  }

  @Override
  public void inject(ChooseShortcutsSetDialogView chooseShortcutsSetDialogView) {
    injectChooseShortcutsSetDialogView(chooseShortcutsSetDialogView);
  }

  private ChooseShortcutsSetDialogView injectChooseShortcutsSetDialogView(
      ChooseShortcutsSetDialogView instance) {
    // Only two fields are filled: the presenter goes into the base dialog fragment and the
    // icon-pack adapter into the base choose-item view. Repeated inject calls on one component
    // reuse the same cached objects.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * The setters can be called in either order, and each rejects null at once. build() checks
   * appModule before chooseShortcutsSetDialogModule and throws IllegalStateException for the first
   * one that is unset.
   */
  public static final class Builder {
    private AppModule appModule;

    private ChooseShortcutsSetDialogModule chooseShortcutsSetDialogModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder chooseShortcutsSetDialogModule(
        ChooseShortcutsSetDialogModule chooseShortcutsSetDialogModule) {
      this.chooseShortcutsSetDialogModule = Preconditions.checkNotNull(chooseShortcutsSetDialogModule);
      return this;
    }

    public ChooseShortcutsSetDialogComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(chooseShortcutsSetDialogModule, ChooseShortcutsSetDialogModule.class);
      return new DaggerChooseShortcutsSetDialogComponent(appModule, chooseShortcutsSetDialogModule);
    }
  }
}
