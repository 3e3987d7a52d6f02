/*
 * Builds window LayoutParams for the third edge. It feeds a float scale and an Edge from its
 * providers into the module's edge3Para method on each get call.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.WindowManager.LayoutParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge3ParaFactory implements Factory<LayoutParams> {
  private final NewServiceModule module;

  /**
   * Unboxing this Float for edge3Para means a null from the provider throws NullPointerException
   * before the module runs.
   */
  private final Provider<Float> mScaleProvider;

  private final Provider<Edge> edge3Provider;

  public NewServiceModule_Edge3ParaFactory(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Edge> edge3Provider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.edge3Provider = edge3Provider;
  }

  @Override
  public LayoutParams get() {
    // Left-to-right evaluation fetches the scale before the Edge.
    return edge3Para(module, mScaleProvider.get(), edge3Provider.get());
  }

  public static NewServiceModule_Edge3ParaFactory create(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Edge> edge3Provider) {
    return new NewServiceModule_Edge3ParaFactory(module, mScaleProvider, edge3Provider);
  }

  /**
   * Callable without a factory instance. A null LayoutParams fails with NullPointerException.
   */
  public static LayoutParams edge3Para(NewServiceModule instance, float mScale, Edge edge3) {
    return Preconditions.checkNotNullFromProvides(instance.edge3Para(mScale, edge3));
  }
}
