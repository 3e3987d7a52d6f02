/*
 * Assembles a NewServiceModel from six inputs: a float scale, a float icon scale, a launcher
 * package String and three Edge objects. Each input comes from its own provider and is handed to
 * the module's model method on every get call, and no result is kept between calls.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.edgeService.NewServiceModel;
import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_ModelFactory implements Factory<NewServiceModel> {
  private final NewServiceModule module;

  private final Provider<Float> mScaleProvider;

  private final Provider<Float> iconScaleProvider;

  private final Provider<String> launcherProvider;

  private final Provider<Edge> edge1Provider;

  private final Provider<Edge> edge2Provider;

  private final Provider<Edge> edge3Provider;

  /**
   * The two Provider<Float> parameters share a type, so only their positions tell the scale apart
   * from the icon scale. Swapping them at a call site would still compile.
   */
  public NewServiceModule_ModelFactory(NewServiceModule module, Provider<Float> mScaleProvider,
      Provider<Float> iconScaleProvider, Provider<String> launcherProvider,
      Provider<Edge> edge1Provider, Provider<Edge> edge2Provider, Provider<Edge> edge3Provider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.iconScaleProvider = iconScaleProvider;
    this.launcherProvider = launcherProvider;
    this.edge1Provider = edge1Provider;
    this.edge2Provider = edge2Provider;
    this.edge3Provider = edge3Provider;
  }

  @Override
  public NewServiceModel get() {
    // Providers are queried left to right: scale, icon scale, launcher, then edges one to three.
    // Both Float values are unboxed, so a null from either throws NullPointerException before
    // model runs.
    return model(module, mScaleProvider.get(), iconScaleProvider.get(), launcherProvider.get(), edge1Provider.get(), edge2Provider.get(), edge3Provider.get());
  }

  public static NewServiceModule_ModelFactory create(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Float> iconScaleProvider,
      Provider<String> launcherProvider, Provider<Edge> edge1Provider, Provider<Edge> edge2Provider,
      Provider<Edge> edge3Provider) {
    return new NewServiceModule_ModelFactory(module, mScaleProvider, iconScaleProvider, launcherProvider, edge1Provider, edge2Provider, edge3Provider);
  }

  /**
   * Static form that takes already-resolved values. A null NewServiceModel from the module is
   * rejected with NullPointerException.
   */
  public static NewServiceModel model(NewServiceModule instance, float mScale, float iconScale,
      String launcher, Edge edge1, Edge edge2, Edge edge3) {
    return Preconditions.checkNotNullFromProvides(instance.model(mScale, iconScale, launcher, edge1, edge2, edge3));
  }
}
