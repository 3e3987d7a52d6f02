/*
 * Produces the View for the third edge. It gathers an Edge, a float scale and an int guide color
 * from their providers and passes them to the module's edge3View method each time get is called.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge3ViewFactory implements Factory<View> {
  private final NewServiceModule module;

  private final Provider<Edge> edge3Provider;

  private final Provider<Float> mScaleProvider;

  /**
   * The Integer color is unboxed to int for edge3View, so a null value here throws
   * NullPointerException before the module runs.
   */
  private final Provider<Integer> guideColorProvider;

  public NewServiceModule_Edge3ViewFactory(NewServiceModule module, Provider<Edge> edge3Provider,
      Provider<Float> mScaleProvider, Provider<Integer> guideColorProvider) {
    this.module = module;
    this.edge3Provider = edge3Provider;
    this.mScaleProvider = mScaleProvider;
    this.guideColorProvider = guideColorProvider;
  }

  @Override
  public View get() {
    // The Edge is fetched first, then the scale, then the color. Each provider is queried anew on
    // every call.
    return edge3View(module, edge3Provider.get(), mScaleProvider.get(), guideColorProvider.get());
  }

  public static NewServiceModule_Edge3ViewFactory create(NewServiceModule module,
      Provider<Edge> edge3Provider, Provider<Float> mScaleProvider,
      Provider<Integer> guideColorProvider) {
    return new NewServiceModule_Edge3ViewFactory(module, edge3Provider, mScaleProvider, guideColorProvider);
  }

  /**
   * Preconditions rejects a null View from edge3View with NullPointerException.
   */
  public static View edge3View(NewServiceModule instance, Edge edge3, float mScale, int guideColor) {
    return Preconditions.checkNotNullFromProvides(instance.edge3View(edge3, mScale, guideColor));
  }
}
