/*
 * Fills the dependency fields of a ChooseShortcutDialogView from three Dagger providers. The
 * constructor and the static create method only store the providers, and nothing is resolved until
 * injectMembers runs. That call asks each provider for a value at that moment. It passes the
 * presenter and the list adapter to the base-class injectors, then sets the shortcut adapter
 * itself.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseChooseItemDialogView_MembersInjector;
import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;

public final class ChooseShortcutDialogView_MembersInjector implements MembersInjector<ChooseShortcutDialogView> {
  /**
   * Providers are kept instead of values, so each injectMembers call pulls from them anew; whether
   * that gives a new or a shared object depends on how each provider is scoped.
   */
  private final Provider<BaseChooseItemPresenter> presenterProvider;

  private final Provider<ItemsListAdapter> adapterProvider;

  private final Provider<ShortcutListAdapter> adapterShortcutProvider;

  public ChooseShortcutDialogView_MembersInjector(
      Provider<BaseChooseItemPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider,
      Provider<ShortcutListAdapter> adapterShortcutProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.adapterShortcutProvider = adapterShortcutProvider;
  }

  public static MembersInjector<ChooseShortcutDialogView> create(
      Provider<BaseChooseItemPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider,
      Provider<ShortcutListAdapter> adapterShortcutProvider) {
    return new ChooseShortcutDialogView_MembersInjector(
        presenterProvider, adapterProvider, adapterShortcutProvider);
  }

  @Override
  public void injectMembers(ChooseShortcutDialogView instance) {
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseChooseItemDialogView_MembersInjector.injectAdapter(instance, adapterProvider.get());
    injectAdapter(instance, adapterShortcutProvider.get());
  }

  public static void injectAdapter(ChooseShortcutDialogView instance,
      ShortcutListAdapter adapter) {
    // This writes straight to the field, so the field must be visible from this package and cannot
    // be private.
    instance.adapter = adapter;
  }
}
