/*
 * Wires the add-apps-to-folder dialog. The Builder takes an AppModule and an
 * AddAppsToFolderModule, the constructor turns them into providers, and inject() sets the
 * AddAppToFolderView's presenter and adapter. Every provider goes through DoubleCheck, which
 * creates its value on the first get() and returns that same value afterwards, so bindings are
 * shared across the component's lifetime. Dependencies run from the two SharedPreferences
 * providers to the icon pack, and from the icon pack to the adapter, which is why initialize()
 * assigns them in that order.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView_MembersInjector;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dagger.app.AppModule_DefaultSharedFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_IconPackFactory;
import org.obverix.edgescreenapps.dagger.app.AppModule_SharedPreferenceFactory;
import org.obverix.edgescreenapps.folderSetting.addAppToFolder.AddAppToFolderView;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddAppsToFolderComponent implements AddAppsToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private DaggerAddAppsToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(AddAppsToFolderModule_PresenterFactory.create(builder.addAppsToFolderModule));
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));
    // Takes the two SharedPreferences providers assigned just above. Moving this line before them
    // would hand the factory null providers.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(builder.appModule, sharedPreferenceProvider, defaultSharedProvider));
    // Only the adapter binding draws on the icon pack in this component.
    this.adapterProvider = DoubleCheck.provider(AddAppsToFolderModule_AdapterFactory.create(builder.addAppsToFolderModule, iconPackProvider));
  }

  @Override
  public void inject(AddAppToFolderView addAppToFolderView) {
    injectAddAppToFolderView(addAppToFolderView);
  }

  private AddAppToFolderView injectAddAppToFolderView(AddAppToFolderView instance) {
    // The presenter goes in before the adapter. Both come from memoized providers, so a second
    // view injected here would receive the same pair.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseAddItemsToFolderView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AddAppsToFolderModule addAppsToFolderModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addAppsToFolderModule(AddAppsToFolderModule addAppsToFolderModule) {
      this.addAppsToFolderModule = Preconditions.checkNotNull(addAppsToFolderModule);
      return this;
    }

    public AddAppsToFolderComponent build() {
      // Fails fast when a module was never supplied; the setters above already reject a null
      // module.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(addAppsToFolderModule, AddAppsToFolderModule.class);
      return new DaggerAddAppsToFolderComponent(this);
    }
  }
}
