/*
 * Injects a BlackListSettingView in two steps. The presenter goes through the shared
 * BaseDialogFragment injector helper, and the list adapter is written by this class's own
 * injectAdapter. Each injectMembers call fetches both values from their providers, presenter
 * first.
 */
package org.obverix.edgescreenapps.blackListSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseDialogFragment_MembersInjector;
import org.obverix.edgescreenapps.base.adapter.ItemsListWithCheckBoxAdapter;

public final class BlackListSettingView_MembersInjector
    implements MembersInjector<BlackListSettingView> {
  private final Provider<BlackListSettingPresenter> presenterProvider;

  private final Provider<ItemsListWithCheckBoxAdapter> adapterProvider;

  public BlackListSettingView_MembersInjector(Provider<BlackListSettingPresenter> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BlackListSettingView> create(
      Provider<BlackListSettingPresenter> presenterProvider,
      Provider<ItemsListWithCheckBoxAdapter> adapterProvider) {
    return new BlackListSettingView_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BlackListSettingView instance) {
    // The presenter is set through BaseDialogFragment_MembersInjector's static helper rather than
    // a local one, so this class only handles the adapter field itself.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(BlackListSettingView instance, ItemsListWithCheckBoxAdapter adapter) {
    instance.adapter = adapter;
  }
}
