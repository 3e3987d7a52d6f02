/*
 * Dagger member injector for BaseActivity. It holds a presenter provider, and injectMembers takes
 * one presenter from it and writes it into the activity's protected field, which onCreate then
 * attaches.
 */
package org.obverix.edgescreenapps.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<D, P extends BasePresenter> implements MembersInjector<BaseActivity<D, P>> {
  private final Provider<P> presenterProvider;

  public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <D, P extends BasePresenter> MembersInjector<BaseActivity<D, P>> create(Provider<P> presenterProvider) {
    return new BaseActivity_MembersInjector<D, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<D, P> instance) {
    // Each injection calls get() once. Whether every screen shares the presenter depends on how
    // the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <D, P extends BasePresenter> void injectPresenter(BaseActivity<D, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
