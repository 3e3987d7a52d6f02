/*
 * Populates a ChooseShortcutFragmentViewControll with its coordinator, view state, list adapter
 * and shortcut adapter, each drawn from its own Provider. Building through create only captures
 * the four providers, and injectMembers resolves them in a fixed order. The first three
 * assignments go to the BaseFragment and BaseChooseItemFragmentViewControll injectors, and only
 * the shortcut adapter is set here. DaggerChooseShortcutInjector does not build this class; it
 * calls the static injectAdapterShortcut directly.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.adapter.ShortcutListAdapter;
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemFragmentViewControll_MembersInjector;
import org.obverix.edgescreenapps.base.baseChooseItem.BaseChooseItemViewState;
import org.obverix.edgescreenapps.base.viewControll.BaseFragment_MembersInjector;

public final class ChooseShortcutFragmentViewControll_MembersInjector implements MembersInjector<ChooseShortcutFragmentViewControll> {
  private final Provider<ChooseShortcutCoordinator> coordinatorProvider;

  private final Provider<BaseChooseItemViewState> viewStateProvider;

  private final Provider<ItemsListAdapter> adapterProvider;

  private final Provider<ShortcutListAdapter> adapterShortcutProvider;

  public ChooseShortcutFragmentViewControll_MembersInjector(
      Provider<ChooseShortcutCoordinator> coordinatorProvider,
      Provider<BaseChooseItemViewState> viewStateProvider,
      Provider<ItemsListAdapter> adapterProvider,
      Provider<ShortcutListAdapter> adapterShortcutProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.adapterProvider = adapterProvider;
    this.adapterShortcutProvider = adapterShortcutProvider;
  }

  public static MembersInjector<ChooseShortcutFragmentViewControll> create(
      Provider<ChooseShortcutCoordinator> coordinatorProvider,
      Provider<BaseChooseItemViewState> viewStateProvider,
      Provider<ItemsListAdapter> adapterProvider,
      Provider<ShortcutListAdapter> adapterShortcutProvider) {
    return new ChooseShortcutFragmentViewControll_MembersInjector(coordinatorProvider, viewStateProvider, adapterProvider, adapterShortcutProvider);
  }

  @Override
  public void injectMembers(ChooseShortcutFragmentViewControll instance) {
    // Coordinator and view state come from separate providers, so whether the coordinator wraps
    // the same view state the fragment receives depends on those providers returning a shared
    // instance.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseChooseItemFragmentViewControll_MembersInjector.injectAdapter(instance, adapterProvider.get());
    injectAdapterShortcut(instance, adapterShortcutProvider.get());
  }
  /**
   * Static so a caller that already holds a resolved adapter can set the field without a Provider;
   * the direct write needs the field to be visible within this package.
   */
  public static void injectAdapterShortcut(ChooseShortcutFragmentViewControll instance, ShortcutListAdapter adapterShortcut) {
    instance.adapterShortcut = adapterShortcut;
  }
}
