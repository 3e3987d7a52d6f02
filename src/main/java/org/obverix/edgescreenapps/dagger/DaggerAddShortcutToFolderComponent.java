/*
 * Assembles the dependencies of AddShortcutToFolderView and writes them into its fields. The
 * Builder collects an AppModule and an AddShortcutToFolderModule, build() rejects a missing one,
 * and the constructor runs initialize once to wire every provider. inject then reads a presenter
 * and two adapters from those providers. Each provider is wrapped in DoubleCheck, so its first get
 * creates the object and every later get on the same component returns that one object.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.folderSetting.addShortcutToFolder.AddShortcutToFolderView;
import org.obverix.edgescreenapps.folderSetting.addShortcutToFolder.AddShortcutToFolderView_MembersInjector;

public final class DaggerAddShortcutToFolderComponent implements AddShortcutToFolderComponent {
  private final DaggerAddShortcutToFolderComponent addShortcutToFolderComponent = this;

  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> fakeAdapterProvider;

  private Provider<ShortcutListAdapter> adapterProvider;

  private DaggerAddShortcutToFolderComponent(AppModule appModuleParam,
      AddShortcutToFolderModule addShortcutToFolderModuleParam) {

    initialize(appModuleParam, addShortcutToFolderModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam,
      final AddShortcutToFolderModule addShortcutToFolderModuleParam) {
    this.presenterProvider = DoubleCheck.provider(AddShortcutToFolderModule_PresenterFactory.create(addShortcutToFolderModuleParam));

    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(appModuleParam));

    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(appModuleParam));

    // The two preference providers are assigned just above because this factory receives them as
    // arguments; moving this line earlier would pass null fields instead of providers.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(appModuleParam, sharedPreferenceProvider, defaultSharedProvider));

    // Depends on iconPackProvider, so it has to stay after it; the shortcut adapter below needs
    // only the module.
    this.fakeAdapterProvider = DoubleCheck.provider(AddShortcutToFolderModule_FakeAdapterFactory.create(addShortcutToFolderModuleParam, iconPackProvider));

    this.adapterProvider = DoubleCheck.provider(AddShortcutToFolderModule_AdapterFactory.create(addShortcutToFolderModuleParam));
  }

  @Override
  public void inject(AddShortcutToFolderView addShortcutToFolderView) {
    injectAddShortcutToFolderView(addShortcutToFolderView);
  }

  private AddShortcutToFolderView injectAddShortcutToFolderView(
      AddShortcutToFolderView instance) {
    // The presenter goes in first through the base dialog fragment injector, then the adapters;
    // calling inject on a second view from this component hands it the same three objects.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The base add-items view field gets the checkbox adapter, and the next line gives this view's
    // own adapter field the shortcut list adapter, so the view ends up holding both.
    BaseAddItemsToFolderView_MembersInjector.injectAdapter(instance, fakeAdapterProvider.get());
    AddShortcutToFolderView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AddShortcutToFolderModule addShortcutToFolderModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addShortcutToFolderModule(
        AddShortcutToFolderModule addShortcutToFolderModule) {
      this.addShortcutToFolderModule = Preconditions.checkNotNull(addShortcutToFolderModule);
      return this;
    }

    public AddShortcutToFolderComponent build() {
      // Each requirement check throws IllegalStateException naming the class of a module whose
      // setter was never called; for example builder().appModule(m).build() fails on
      // AddShortcutToFolderModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(addShortcutToFolderModule, AddShortcutToFolderModule.class);
      return new DaggerAddShortcutToFolderComponent(appModule, addShortcutToFolderModule);
    }
  }
}
