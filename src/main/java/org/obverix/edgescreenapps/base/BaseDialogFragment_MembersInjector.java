/*
 * Dagger member injector for BaseDialogFragment. injectMembers takes one presenter from the
 * provider and stores it in the protected field. The static injectPresenter is also used by
 * subclass injectors for the same field.
 */
package org.obverix.edgescreenapps.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector<D, P extends BasePresenter> implements MembersInjector<BaseDialogFragment<D, P>> {
  private final Provider<P> presenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <D, P extends BasePresenter> MembersInjector<BaseDialogFragment<D, P>> create(Provider<P> presenterProvider) {
    return new BaseDialogFragment_MembersInjector<D, P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<D, P> instance) {
    // A dialog's inject() has to lead here before onViewCreated, or no presenter is attached.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <D, P extends BasePresenter> void injectPresenter(BaseDialogFragment<D, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
