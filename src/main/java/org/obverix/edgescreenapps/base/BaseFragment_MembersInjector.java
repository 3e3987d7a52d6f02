/*
 * Dagger member injector for BaseFragment. injectMembers takes one presenter from the provider and
 * writes it into the protected field, which onViewCreated then attaches.
 */
package org.obverix.edgescreenapps.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<D, P extends BasePresenter> implements MembersInjector<BaseFragment<D, P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <D, P extends BasePresenter> MembersInjector<BaseFragment<D, P>> create(Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<D, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<D, P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <D, P extends BasePresenter> void injectPresenter(BaseFragment<D, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
