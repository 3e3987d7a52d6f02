/*
 * Supplies CircleFavoriteSettingModel by calling CircleFavoriteSettingModule.model(), which builds
 * it from the view and collection id held by that module. The factory itself needs no other
 * dependency.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CircleFavoriteSettingModule_ModelFactory implements Factory<CircleFavoriteSettingModel> {
  private final CircleFavoriteSettingModule module;

  public CircleFavoriteSettingModule_ModelFactory(CircleFavoriteSettingModule module) {
    this.module = module;
  }

  @Override
  public CircleFavoriteSettingModel get() {
    return model(module);
  }

  public static CircleFavoriteSettingModule_ModelFactory create(
      CircleFavoriteSettingModule module) {
    return new CircleFavoriteSettingModule_ModelFactory(module);
  }

  public static CircleFavoriteSettingModel model(CircleFavoriteSettingModule instance) {
    // Throws if the module returns null, so a null model is never handed on.
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
