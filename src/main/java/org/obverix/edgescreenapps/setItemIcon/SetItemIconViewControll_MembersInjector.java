/*
 * Fills a SetItemIconViewControll's injected members from four providers. The coordinator, view
 * state and app event relay go through BaseActivity's member injector, and the drawable adapter
 * goes into the activity's own field. Each injectMembers call takes fresh values from the
 * providers, so whether they are shared depends on how the providers cache.
 * DaggerSetItemIconInjector also calls the static injectAdapter for the adapter field.
 */
package org.obverix.edgescreenapps.setItemIcon;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;
import org.obverix.edgescreenapps.base.viewControll.BaseActivity_MembersInjector;

public final class SetItemIconViewControll_MembersInjector implements MembersInjector<SetItemIconViewControll> {
  private final Provider<SetItemIconCoordinator> coordinatorProvider;

  private final Provider<SetItemIconViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<DrawableAdapter> adapterProvider;

  public SetItemIconViewControll_MembersInjector(Provider<SetItemIconCoordinator> coordinatorProvider,
      Provider<SetItemIconViewState> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<DrawableAdapter> adapterProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.appEventProvider = appEventProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SetItemIconViewControll> create(
      Provider<SetItemIconCoordinator> coordinatorProvider, Provider<SetItemIconViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider, Provider<DrawableAdapter> adapterProvider) {
    return new SetItemIconViewControll_MembersInjector(coordinatorProvider, viewStateProvider, appEventProvider, adapterProvider);
  }

  @Override
  public void injectMembers(SetItemIconViewControll instance) {
    // The coordinator and view state come from separate providers and match the coordinator's own
    // state only if the view state provider caches.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider.get());
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(SetItemIconViewControll instance, DrawableAdapter adapter) {
    // Assigns the backing field that Kotlin exposes with the property's visibility for a lateinit
    // property.
    instance.adapter = adapter;
  }
}
