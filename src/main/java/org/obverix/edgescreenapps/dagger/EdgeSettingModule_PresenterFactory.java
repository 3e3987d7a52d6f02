/*
 * Produces an EdgeSettingPresenter from the module, using a model drawn from modelProvider. If the
 * presenter is wrapped in DoubleCheck, the model is requested only once, when the presenter is
 * first built.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingModel;
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingPresenter;

public final class EdgeSettingModule_PresenterFactory implements Factory<EdgeSettingPresenter> {
  private final EdgeSettingModule module;

  private final Provider<EdgeSettingModel> modelProvider;

  public EdgeSettingModule_PresenterFactory(EdgeSettingModule module,
      Provider<EdgeSettingModel> modelProvider) {

    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EdgeSettingPresenter get() {    
    // Each call here asks modelProvider again, so without outer memoization every presenter gets
    // whatever model that provider returns.
    return presenter(module, modelProvider.get());
  }

  public static EdgeSettingModule_PresenterFactory create(EdgeSettingModule module,
      Provider<EdgeSettingModel> modelProvider) {
    return new EdgeSettingModule_PresenterFactory(module, modelProvider);
  }

  public static EdgeSettingPresenter presenter(EdgeSettingModule instance, EdgeSettingModel model) {    
    // A null return from the module's presenter method becomes an exception here rather than a
    // null presenter.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model));
  }
}
