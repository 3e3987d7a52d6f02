/*
 * Builds the edge service's presenter through the module, passing it a model and shared
 * preferences taken from two providers on every get(). The module's result goes through
 * checkNotNullFromProvides, so a null presenter throws instead of reaching the code being
 * injected.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.obverix.edgescreenapps.edgeService.NewServiceModel;
import org.obverix.edgescreenapps.edgeService.NewServicePresenter;

public final class NewServiceModule_PresenterFactory implements Factory<NewServicePresenter> {
  private final NewServiceModule module;

  private final Provider<NewServiceModel> modelProvider;

  private final Provider<SharedPreferences> sharedProvider;

  public NewServiceModule_PresenterFactory(NewServiceModule module, Provider<NewServiceModel> modelProvider, Provider<SharedPreferences> sharedProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.sharedProvider = sharedProvider;
  }

  @Override
  public NewServicePresenter get() {
    // Java evaluates arguments left to right, so modelProvider is asked before sharedProvider. If
    // the model binding throws, the preferences are never requested and no presenter is built.
    return presenter(module, modelProvider.get(), sharedProvider.get());
  }

  public static NewServiceModule_PresenterFactory create(NewServiceModule module, Provider<NewServiceModel> modelProvider, Provider<SharedPreferences> sharedProvider) {
    return new NewServiceModule_PresenterFactory(module, modelProvider, sharedProvider);
  }

  public static NewServicePresenter presenter(NewServiceModule instance, NewServiceModel model, SharedPreferences shared) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(model, shared));
  }
}
