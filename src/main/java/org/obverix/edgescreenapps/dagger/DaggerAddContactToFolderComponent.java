/*
 * Wires the add-contact-to-folder dialog. The Builder gathers an AppModule and an
 * AddContactToFolderModule, initialize() links them into providers, and inject() sets the
 * AddContactToFolderView's presenter and adapter. DoubleCheck wraps each provider, so each object
 * is made on its first request and cached for the rest of this component's life. The icon pack
 * factory reads two SharedPreferences providers and the adapter factory reads the icon pack
 * provider, so those assignments must keep their order.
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
import org.obverix.edgescreenapps.folderSetting.addContactToFolder.AddContactToFolderView;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAddContactToFolderComponent implements AddContactToFolderComponent {
  private Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private Provider<SharedPreferences> sharedPreferenceProvider;

  private Provider<SharedPreferences> defaultSharedProvider;

  private Provider<IconPackManager.IconPack> iconPackProvider;

  private Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  private DaggerAddContactToFolderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The presenter draws only on the contact folder module, not on anything from AppModule.
    this.presenterProvider = DoubleCheck.provider(AddContactToFolderModule_PresenterFactory.create(builder.addContactToFolderModule));
    this.sharedPreferenceProvider = DoubleCheck.provider(AppModule_SharedPreferenceFactory.create(builder.appModule));
    this.defaultSharedProvider = DoubleCheck.provider(AppModule_DefaultSharedFactory.create(builder.appModule));
    // Needs both SharedPreferences providers from the two lines above to be assigned already, or
    // the factory would store null providers.
    this.iconPackProvider = DoubleCheck.provider(AppModule_IconPackFactory.create(builder.appModule, sharedPreferenceProvider, defaultSharedProvider));
    this.adapterProvider = DoubleCheck.provider(AddContactToFolderModule_AdapterFactory.create(builder.addContactToFolderModule, iconPackProvider));
  }

  @Override
  public void inject(AddContactToFolderView view) {
    injectAddContactToFolderView(view);
  }

  private AddContactToFolderView injectAddContactToFolderView(AddContactToFolderView instance) {
    // The two values come from cached providers, so every view injected through one component gets
    // the same presenter and adapter instances.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseAddItemsToFolderView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private AddContactToFolderModule addContactToFolderModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder addContactToFolderModule(AddContactToFolderModule addContactToFolderModule) {
      // Preconditions.checkNotNull throws on null, so a module can only be replaced with another
      // non-null one.
      this.addContactToFolderModule = Preconditions.checkNotNull(addContactToFolderModule);
      return this;
    }

    public AddContactToFolderComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // build() refuses to create the component until both modules are set.
      Preconditions.checkBuilderRequirement(addContactToFolderModule, AddContactToFolderModule.class);
      return new DaggerAddContactToFolderComponent(this);
    }
  }
}
