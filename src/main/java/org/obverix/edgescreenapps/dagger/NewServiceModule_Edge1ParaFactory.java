/*
 * Builds window LayoutParams for the first edge. On each get call it pulls a float scale and an
 * Edge from their providers and passes both to the module's edge1Para method.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.WindowManager.LayoutParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge1ParaFactory implements Factory<LayoutParams> {
  private final NewServiceModule module;

  /**
   * This Float is unboxed when passed to edge1Para, so a null from this provider throws
   * NullPointerException before the module runs.
   */
  private final Provider<Float> mScaleProvider;

  private final Provider<Edge> edge1Provider;

  public NewServiceModule_Edge1ParaFactory(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Edge> edge1Provider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.edge1Provider = edge1Provider;
  }

  @Override
  public LayoutParams get() {
    // Java evaluates arguments left to right, so the scale is fetched before the Edge.
    return edge1Para(module, mScaleProvider.get(), edge1Provider.get());
  }

  public static NewServiceModule_Edge1ParaFactory create(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Edge> edge1Provider) {
    return new NewServiceModule_Edge1ParaFactory(module, mScaleProvider, edge1Provider);
  }

  /**
   * Lets callers reach the module method without building a factory. A null LayoutParams is
   * rejected with NullPointerException.
   */
  public static LayoutParams edge1Para(NewServiceModule instance, float mScale, Edge edge1) {
    return Preconditions.checkNotNullFromProvides(instance.edge1Para(mScale, edge1));
  }
}
