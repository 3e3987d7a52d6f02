/*
 * Produces the View for the first edge by passing an Edge and a float scale from its providers to
 * the module's edge1View method on each get call.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge1ViewFactory implements Factory<View> {
  private final NewServiceModule module;

  private final Provider<Edge> edge1Provider;

  private final Provider<Float> mScaleProvider;

  public NewServiceModule_Edge1ViewFactory(NewServiceModule module, Provider<Edge> edge1Provider,
      Provider<Float> mScaleProvider) {
    this.module = module;
    this.edge1Provider = edge1Provider;
    this.mScaleProvider = mScaleProvider;
  }

  @Override
  public View get() {
    // Here the Edge is fetched before the scale, which is the reverse of the order used by the
    // LayoutParams factory for the same edge.
    return edge1View(module, edge1Provider.get(), mScaleProvider.get());
  }

  public static NewServiceModule_Edge1ViewFactory create(NewServiceModule module,
      Provider<Edge> edge1Provider, Provider<Float> mScaleProvider) {
    return new NewServiceModule_Edge1ViewFactory(module, edge1Provider, mScaleProvider);
  }

  /**
   * The scale arrives already unboxed. A null View returned by the module triggers
   * NullPointerException.
   */
  public static View edge1View(NewServiceModule instance, Edge edge1, float mScale) {
    return Preconditions.checkNotNullFromProvides(instance.edge1View(edge1, mScale));
  }
}
