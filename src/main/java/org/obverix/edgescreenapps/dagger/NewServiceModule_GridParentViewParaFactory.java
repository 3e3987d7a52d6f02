/*
 * Supplies LayoutParams for the grid's parent view by passing a float scale from its provider to
 * the module's gridParentViewPara method on every get call.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.WindowManager.LayoutParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewServiceModule_GridParentViewParaFactory implements Factory<LayoutParams> {
  private final NewServiceModule module;

  /**
   * The Float is unboxed for gridParentViewPara, so a null from this provider throws
   * NullPointerException before the module runs.
   */
  private final Provider<Float> mScaleProvider;

  public NewServiceModule_GridParentViewParaFactory(NewServiceModule module,
      Provider<Float> mScaleProvider) {
    this.module = module;
    this.mScaleProvider = mScaleProvider;
  }

  @Override
  public LayoutParams get() {
    return gridParentViewPara(module, mScaleProvider.get());
  }

  public static NewServiceModule_GridParentViewParaFactory create(NewServiceModule module,
      Provider<Float> mScaleProvider) {
    return new NewServiceModule_GridParentViewParaFactory(module, mScaleProvider);
  }

  /**
   * Static route to the module method without a factory instance. Preconditions rejects a null
   * result.
   */
  public static LayoutParams gridParentViewPara(NewServiceModule instance, float mScale) {
    return Preconditions.checkNotNullFromProvides(instance.gridParentViewPara(mScale));
  }
}
