/*
 * Supplies LayoutParams from the module's no-argument gridParams method, calling it anew on each
 * get.
 */
package org.obverix.edgescreenapps.dagger;

import android.view.WindowManager.LayoutParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewServiceModule_GridParamsFactory implements Factory<LayoutParams> {
  private final NewServiceModule module;

  public NewServiceModule_GridParamsFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public LayoutParams get() {
    return gridParams(module);
  }

  public static NewServiceModule_GridParamsFactory create(NewServiceModule module) {
    return new NewServiceModule_GridParamsFactory(module);
  }

  /**
   * A null LayoutParams from gridParams fails here with NullPointerException.
   */
  public static LayoutParams gridParams(NewServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gridParams());
  }
}
