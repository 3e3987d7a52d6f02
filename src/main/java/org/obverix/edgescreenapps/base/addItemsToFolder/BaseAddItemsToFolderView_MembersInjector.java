/*
 * Fills a BaseAddItemsToFolderView's injected fields from two providers. The presenter is set
 * through the base dialog's own injector, then the adapter field is set directly. The static
 * injectAdapter can write that package-private field because it shares the view's package.
 */
package org.obverix.edgescreenapps.base.addItemsToFolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

public final class BaseAddItemsToFolderView_MembersInjector implements MembersInjector<BaseAddItemsToFolderView> {
  private final Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private final Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  public BaseAddItemsToFolderView_MembersInjector(Provider<BaseAddItemsToFolderPresenter> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BaseAddItemsToFolderView> create(
      Provider<BaseAddItemsToFolderPresenter> presenterProvider, Provider<ItemsListWithCheckBoxAdapter> adapterProvider) {
    return new BaseAddItemsToFolderView_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BaseAddItemsToFolderView instance) {
    // The presenter goes first and the adapter second. Each call to injectMembers asks both
    // providers again.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(BaseAddItemsToFolderView instance, ItemsListWithCheckBoxAdapter adapter) {
    instance.adapter = adapter;
  }
}
