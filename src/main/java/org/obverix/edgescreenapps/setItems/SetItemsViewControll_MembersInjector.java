/*
 * Sets a SetItemsViewControll's injected members from four providers. The coordinator, view state
 * and app event relay go through BaseActivity's member injector, and the pager adapter goes into
 * the activity's own field. Each call takes values from the providers anew, so sharing across
 * calls depends on the providers' caching. DaggerSetItemsInjector reuses the static injectAdapter
 * for the adapter field.
 */
package org.obverix.edgescreenapps.setItems;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;

public final class SetItemsViewControll_MembersInjector implements MembersInjector<SetItemsViewControll> {
  private final Provider<SetItemsCoordinator> coordinatorProvider;

  private final Provider<SetItemsViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<SetItemsPagerAdapter> adapterProvider;

  public SetItemsViewControll_MembersInjector(Provider<SetItemsCoordinator> coordinatorProvider,
      Provider<SetItemsViewState> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<SetItemsPagerAdapter> adapterProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.appEventProvider = appEventProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SetItemsViewControll> create(
      Provider<SetItemsCoordinator> coordinatorProvider, Provider<SetItemsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider, Provider<SetItemsPagerAdapter> adapterProvider) {
    return new SetItemsViewControll_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SetItemsViewControll instance) {
    // The coordinator and view state come from separate providers. They refer to one state only if
    // the view state provider caches.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SetItemsViewControll instance, SetItemsPagerAdapter adapter) {
    // Writes the backing field that Kotlin exposes for the lateinit adapter property.
    instance.adapter = adapter;
  }
}
