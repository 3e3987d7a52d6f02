/*
 * Dagger members injector for BaseFragment that stores a coordinator provider and a view-state
 * provider. On each injectMembers call it pulls one value from each and assigns the fragment's
 * coordinator and viewState fields, in that order. Unlike the activity injector, it supplies no
 * app-event relay. The static helpers each set one field and can be called on their own.
 */
package org.obverix.edgescreenapps.base.viewControll;

import com.example.architecture.BaseCoordinator;
import com.example.architecture.Event;
import com.example.architecture.Injector;
import com.example.architecture.ViewState;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type parameters put the coordinator first and the view state second, matching BaseFragment's
 * declaration rather than BaseActivity's.
 */
public final class BaseFragment_MembersInjector<P extends BaseCoordinator<S,E, ?>, S extends ViewState, E extends Event, C extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, C>>
        implements MembersInjector<BaseFragment<P, S, E,C,CH>> {
  private final Provider<P> coordinatorProvider;
  private final Provider<S> viewStateProvider;

  public BaseFragment_MembersInjector(Provider<P> coordinatorProvider,
      Provider<S> viewStateProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static <P extends BaseCoordinator<S,E, ?>, S extends ViewState, E extends Event, C extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, C>> MembersInjector<BaseFragment<P,S,E,C,CH>> create(
      Provider<P> coordinatorProvider, Provider<S> viewStateProvider) {
    return new BaseFragment_MembersInjector<P,S,E,C,CH>(coordinatorProvider, viewStateProvider);
  }

  /**
   * Both values are requested at call time, so calling this again re-reads the providers and
   * overwrites any previously injected fields.
   */
  @Override
  public void injectMembers(BaseFragment<P,S,E,C,CH> instance) {
    injectCoordinator(instance, coordinatorProvider.get());
    injectViewState(instance, viewStateProvider.get());
  }

  public static <P extends BaseCoordinator<S,E, ?>, S extends ViewState, E extends Event, C extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, C>> void injectCoordinator(
      BaseFragment<P,S,E,C,CH> instance, P coordinator) {
    instance.coordinator = coordinator;
  }

  public static <P extends BaseCoordinator<S,E, ?>, S extends ViewState, E extends Event, C extends Injector<?,? extends P>, CH extends InjectorHolder<? extends P, C>> void injectViewState(
      BaseFragment<P,S,E,C,CH> instance, S viewState) {
    instance.viewState = viewState;
  }
}
