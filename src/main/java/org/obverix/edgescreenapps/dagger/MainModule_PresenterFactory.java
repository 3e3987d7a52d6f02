/*
 * Produces MainPresenter objects by taking a MainModel from the supplied provider and passing it
 * to MainModule.presenter. Its only state is the module and provider stored at construction. get
 * runs the provider first, then the module, then the null check.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.main.MainModel;
import org.obverix.edgescreenapps.main.MainPresenter;

public final class MainModule_PresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;
  
  private final Provider<MainModel> modelProvider;
  
  public MainModule_PresenterFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainPresenter get() {
    // The model provider is consulted on every call, before the presenter is built.
    return presenter(module, modelProvider.get());
  }

  public static MainModule_PresenterFactory create(MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_PresenterFactory(module, modelProvider);
  }

  public static MainPresenter presenter(MainModule instance, MainModel model) {
    // Rejects a null presenter from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
