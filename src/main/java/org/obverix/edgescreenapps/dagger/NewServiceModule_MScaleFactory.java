/*
 * Supplies a float scale by calling the module's no-argument mScale method each time get runs.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;

public final class NewServiceModule_MScaleFactory implements Factory<Float> {
  private final NewServiceModule module;

  public NewServiceModule_MScaleFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public Float get() {
    return mScale(module);
  }

  public static NewServiceModule_MScaleFactory create(NewServiceModule module) {
    return new NewServiceModule_MScaleFactory(module);
  }

  /**
   * Returns a primitive, which get boxes into Float, so no null check is needed.
   */
  public static float mScale(NewServiceModule instance) {
    return instance.mScale();
  }
}
