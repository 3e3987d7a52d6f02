/*
 * Builds window LayoutParams for the second edge. Each get takes a float scale and an Edge from
 * their providers and hands them to the module's edge2Para method.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.WindowManager.LayoutParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.model.Edge;

public final class NewServiceModule_Edge2ParaFactory implements Factory<LayoutParams> {
  private final NewServiceModule module;

  /**
   * The Float is unboxed for edge2Para, so a null value here fails with NullPointerException
   * before the module is reached.
   */
  private final Provider<Float> mScaleProvider;

  private final Provider<Edge> edge2Provider;

  public NewServiceModule_Edge2ParaFactory(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Edge> edge2Provider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
    this.edge2Provider = edge2Provider;
  }

  @Override
  public LayoutParams get() {
    // Arguments are evaluated left to right, so the scale is obtained before the Edge.
    return edge2Para(module, mScaleProvider.get(), edge2Provider.get());
  }

  public static NewServiceModule_Edge2ParaFactory create(NewServiceModule module,
      Provider<Float> mScaleProvider, Provider<Edge> edge2Provider) {
    return new NewServiceModule_Edge2ParaFactory(module, mScaleProvider, edge2Provider);
  }

  /**
   * Static form of the module call, usable without a factory instance. A null result is rejected.
   */
  public static LayoutParams edge2Para(NewServiceModule instance, float mScale, Edge edge2) {
    return Preconditions.checkNotNullFromProvides(instance.edge2Para(mScale, edge2));
  }
}
