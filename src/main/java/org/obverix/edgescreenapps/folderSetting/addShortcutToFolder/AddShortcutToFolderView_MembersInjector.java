/*
 * Fills an AddShortcutToFolderView's injected fields from three providers, taking one instance
 * from each per injection. injectMembers sets the presenter through the dialog-fragment injector,
 * then the inherited checkbox adapter through the add-items injector, then this view's own
 * ShortcutListAdapter field.
 */
package org.obverix.edgescreenapps.folderSetting.addShortcutToFolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;
import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderView_MembersInjector;

public final class AddShortcutToFolderView_MembersInjector implements MembersInjector<AddShortcutToFolderView> {
  private final Provider<BaseAddItemsToFolderPresenter> presenterProvider;

  private final Provider<ItemsListWithCheckBoxAdapter> fakeAdapterProvider;

  private final Provider<ShortcutListAdapter> adapterProvider;

  public AddShortcutToFolderView_MembersInjector(Provider<BaseAddItemsToFolderPresenter> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> fakeAdapterProvider, Provider<ShortcutListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.fakeAdapterProvider = fakeAdapterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * A static factory taking the same three providers as the constructor.
   */
  public static MembersInjector<AddShortcutToFolderView> create(Provider<BaseAddItemsToFolderPresenter> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> fakeAdapterProvider, Provider<ShortcutListAdapter> adapterProvider) {
    return new AddShortcutToFolderView_MembersInjector(presenterProvider, fakeAdapterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AddShortcutToFolderView instance) {
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseAddItemsToFolderView_MembersInjector.injectAdapter(instance, fakeAdapterProvider.get());
    // This view declares its own adapter field, which hides the inherited one. Both fields are
    // therefore filled, and both adapter providers are needed.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(AddShortcutToFolderView instance, ShortcutListAdapter adapter) {
    // Writes the field directly, so the view's adapter field has to stay non-private and in this
    // package.
    instance.adapter = adapter;
  }
}
