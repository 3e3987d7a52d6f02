/*
 * Produces the View for the second edge. Each get fetches an Edge, a float scale and an int guide
 * color from three providers and passes them to the module's edge2View method.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge2ViewFactory implements Factory<View> {
  private final NewServiceModule module;

  private final Provider<Edge> edge2Provider;

  private final Provider<Float> mScaleProvider;

  /**
   * The guide color comes as an Integer and is unboxed to int for edge2View, so a null from this
   * provider fails with NullPointerException.
   */
  private final Provider<Integer> guideColorProvider;

  public NewServiceModule_Edge2ViewFactory(NewServiceModule module, Provider<Edge> edge2Provider,
      Provider<Float> mScaleProvider, Provider<Integer> guideColorProvider) {
    this.module = module;
    this.edge2Provider = edge2Provider;
    this.mScaleProvider = mScaleProvider;
    this.guideColorProvider = guideColorProvider;
  }

  @Override
  public View get() {
    // Providers are asked in argument order: Edge, then scale, then color. Each one is queried
    // again on every get call.
    return edge2View(module, edge2Provider.get(), mScaleProvider.get(), guideColorProvider.get());
  }

  public static NewServiceModule_Edge2ViewFactory create(NewServiceModule module,
      Provider<Edge> edge2Provider, Provider<Float> mScaleProvider,
      Provider<Integer> guideColorProvider) {
    return new NewServiceModule_Edge2ViewFactory(module, edge2Provider, mScaleProvider, guideColorProvider);
  }

  /**
   * A null View from the module is turned into NullPointerException by Preconditions.
   */
  public static View edge2View(NewServiceModule instance, Edge edge2, float mScale, int guideColor) {
    return Preconditions.checkNotNullFromProvides(instance.edge2View(edge2, mScale, guideColor));
  }
}
