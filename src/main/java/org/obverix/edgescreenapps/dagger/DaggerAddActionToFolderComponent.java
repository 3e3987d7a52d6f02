/*
 * Wires the add-action-to-folder dialog. The Builder collects an AppModule and an
 * AddActionToFolderModule, the private constructor turns them into a chain of providers, and
 * inject() gives the dialog view its presenter and list adapter. Each provider is wrapped in
 * DoubleCheck, so every binding is built at most once per component and then reused. The adapter
 * needs the icon pack, which in turn needs both SharedPreferences providers, and that fixes the
 * order of the steps in initialize().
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
import org.obverix.edgescreenapps.folderSetting.addActionToFolder.AddActionToFolderView;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddActionToFolderComponent implements AddActionToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private DaggerAddActionToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The presenter depends only on the folder module, so it can be set up first.
    this.presenterProvider = DoubleCheck.provider(AddActionToFolderModule_PresenterFactory.create(builder.addActionToFolderModule));
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));
    // Both SharedPreferences providers must already be assigned at this point. Reading them while
    // still null would pass null into the icon pack factory.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(builder.appModule, sharedPreferenceProvider, defaultSharedProvider));
    // The adapter uses the same memoized icon pack provider, so it shares the component's single
    // IconPack.
    this.adapterProvider = DoubleCheck.provider(AddActionToFolderModule_AdapterFactory.create(builder.addActionToFolderModule, iconPackProvider));
  }

  @Override
  public void inject(AddActionToFolderView view) {
    injectAddActionToFolderView(view);
  }

  private AddActionToFolderView injectAddActionToFolderView(AddActionToFolderView instance) {
    // Each get() on these memoized providers returns the same presenter and adapter for every view
    // injected through this component instance.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseAddItemsToFolderView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AddActionToFolderModule addActionToFolderModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addActionToFolderModule(AddActionToFolderModule addActionToFolderModule) {
      this.addActionToFolderModule = Preconditions.checkNotNull(addActionToFolderModule);
      return this;
    }

    public AddActionToFolderComponent build() {
      // Both modules are required: build() throws if either setter was never called, and the
      // setters themselves reject null.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(addActionToFolderModule, AddActionToFolderModule.class);
      return new DaggerAddActionToFolderComponent(this);
    }
  }
}
