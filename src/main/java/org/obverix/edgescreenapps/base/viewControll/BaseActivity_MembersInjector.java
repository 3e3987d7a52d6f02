/*
 * Fills a BaseActivity's dependency fields from three javax.inject providers, following Dagger's
 * MembersInjector contract. The providers are stored once at construction. Each injectMembers call
 * then asks every provider for a value and writes the coordinator, view state and app-event relay
 * into the activity, in that order. The static inject methods each set one field, so other code
 * can reuse them without building an injector.
 */
package org.obverix.edgescreenapps.base.viewControll;

import com.example.architecture.BaseCoordinator;
import com.example.architecture.Event;
import com.example.architecture.Injector;
import com.example.architecture.ViewState;
import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.android.AppEvent;

/**
 * The type parameters mirror BaseActivity's own, so one injector instance is tied to a single
 * concrete activity parameterisation.
 */
public final class BaseActivity_MembersInjector<S extends ViewState, P extends BaseCoordinator<S,E, ?>, E extends Event, I extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, I>>
        implements MembersInjector<BaseActivity<S, P, E, I, CH>> {
  private final Provider<P> coordinatorProvider;

  private final Provider<S> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  public BaseActivity_MembersInjector(Provider<P> coordinatorProvider,
      Provider<S> viewStateProvider, Provider<PublishRelay<AppEvent>> appEventProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.appEventProvider = appEventProvider;
  }

  public static <S extends ViewState, P extends BaseCoordinator<S,E, ?>, E extends Event, I extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, I>> MembersInjector<BaseActivity<S, P, E, I, CH>> create(
      Provider<P> coordinatorProvider,
      Provider<S> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider) {
    return new BaseActivity_MembersInjector<S,P,E,I,CH>(coordinatorProvider, viewStateProvider, appEventProvider);
  }

  /**
   * Calls get() on each provider at injection time, so whether the activity receives a fresh or a
   * shared object depends on how each binding is scoped. Nothing here caches the results.
   */
  @Override
  public void injectMembers(BaseActivity<S,P,E,I,CH> instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectViewState(instance, viewStateProvider.get());
    injectAppEvent(instance, appEventProvider.get());
  }

  /**
   * Assigns the field directly, so coordinator, viewState and appEvent on BaseActivity must stay
   * visible to this package; making them private would break compilation.
   */
  public static <S extends ViewState, P extends BaseCoordinator<S,E, ?>, E extends Event, I extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, I>> void injectCoordinator(
      BaseActivity<S,P,E,I,CH> instance, P coordinator) {
    instance.coordinator = coordinator;
  }

  public static <S extends ViewState, P extends BaseCoordinator<S,E, ?>, E extends Event, I extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, I>> void injectViewState(
      BaseActivity<S,P,E,I,CH> instance, S viewState) {
    instance.viewState = viewState;
  }

  public static <S extends ViewState, P extends BaseCoordinator<S,E, ?>, E extends Event, I extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, I>> void injectAppEvent(
      BaseActivity<S,P,E,I,CH> instance, PublishRelay<AppEvent> appEvent) {
    instance.appEvent = appEvent;
  }
}
