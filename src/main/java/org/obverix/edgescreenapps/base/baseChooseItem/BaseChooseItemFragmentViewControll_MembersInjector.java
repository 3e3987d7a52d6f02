/*
 * Fills a chooser fragment's fields after construction. injectMembers takes one value from each of
 * the three providers, hands the coordinator and view state to the base fragment's injector, and
 * then sets the adapter through injectAdapter. Each provider is asked once per injectMembers call,
 * so whether fragments share a coordinator or adapter depends only on how those bindings are
 * scoped. The static injectAdapter writes the package-visible field directly and accepts any type
 * arguments, so it can be called without knowing the fragment's parameters.
 */
package org.obverix.edgescreenapps.base.baseChooseItem;

import com.example.architecture.Injector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.obverix.edgescreenapps.base.adapter.ItemsListAdapter;
import org.obverix.edgescreenapps.base.viewControll.BaseFragment_MembersInjector;
import org.obverix.edgescreenapps.base.viewControll.InjectorHolder;

/**
 * Sets the coordinator, view state and item adapter of a chooser tab.
 */
public final class BaseChooseItemFragmentViewControll_MembersInjector<P extends BaseChooseItemCoordinator, I extends Injector<?, P>, IH extends InjectorHolder<P, I>>
        implements MembersInjector<BaseChooseItemFragmentViewControll<P, I, IH>> {
  private final Provider<P> coordinatorProvider;

  private final Provider<BaseChooseItemViewState> viewStateProvider;

  private final Provider<ItemsListAdapter> adapterProvider;

  public BaseChooseItemFragmentViewControll_MembersInjector(Provider<P> coordinatorProvider,
      Provider<BaseChooseItemViewState> viewStateProvider, Provider<ItemsListAdapter> adapterProvider) {
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
    this.adapterProvider = adapterProvider;
  }

  public static <P extends BaseChooseItemCoordinator, I extends Injector<?, P>, IH extends InjectorHolder<P, I>> MembersInjector<BaseChooseItemFragmentViewControll<P, I, IH>> create(
      Provider<P> coordinatorProvider, Provider<BaseChooseItemViewState> viewStateProvider,
      Provider<ItemsListAdapter> adapterProvider) {
    return new BaseChooseItemFragmentViewControll_MembersInjector<P, I, IH>(coordinatorProvider, viewStateProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BaseChooseItemFragmentViewControll<P, I, IH> instance) {
    // The base fragment's fields are filled first and this class's own adapter field last,
    // following the class hierarchy.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider.get());
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectAdapter(BaseChooseItemFragmentViewControll<?, ?, ?> instance,
      ItemsListAdapter adapter) {
    instance.adapter = adapter;
  }
}
