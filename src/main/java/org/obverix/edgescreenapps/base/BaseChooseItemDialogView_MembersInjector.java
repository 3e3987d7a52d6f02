/*
 * Dagger member injector for BaseChooseItemDialogView. It fills two fields, the presenter held by
 * the BaseDialogFragment base and the list adapter, each from its own provider, and injectMembers
 * does both in one call.
 */
package org.obverix.edgescreenapps.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;

public final class BaseChooseItemDialogView_MembersInjector implements MembersInjector<BaseChooseItemDialogView> {
  private final Provider<BaseChooseItemPresenter> presenterProvider;

  private final Provider<ItemsListAdapter> adapterProvider;

  public BaseChooseItemDialogView_MembersInjector(Provider<BaseChooseItemPresenter> presenterProvider,
      Provider<ItemsListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BaseChooseItemDialogView> create(
      Provider<BaseChooseItemPresenter> presenterProvider, Provider<ItemsListAdapter> adapterProvider) {
    return new BaseChooseItemDialogView_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BaseChooseItemDialogView instance) {
    // The presenter field belongs to BaseDialogFragment, so its injector does the writing. This
    // field has to be set before onViewCreated attaches the presenter.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The adapter has to be in place before onViewCreated, which sets it on the list.
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(BaseChooseItemDialogView instance, ItemsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
