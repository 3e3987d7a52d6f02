/*
 * Builds the SlotsAdapter for the quick-action settings screen. Each get takes an IconPack from
 * its provider and passes it to the module's adapter method. The static adapter method does the
 * same work for callers that already hold both values.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.base.SlotsAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickActionsSettingModule_AdapterFactory implements Factory<SlotsAdapter> {
  private final QuickActionsSettingModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public QuickActionsSettingModule_AdapterFactory(QuickActionsSettingModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public SlotsAdapter get() {
    // Whether every adapter shares one IconPack depends on how that provider is scoped, not on
    // this factory.
    return adapter(module, iconPackProvider.get());
  }

  public static QuickActionsSettingModule_AdapterFactory create(
      QuickActionsSettingModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new QuickActionsSettingModule_AdapterFactory(module, iconPackProvider);
  }

  public static SlotsAdapter adapter(QuickActionsSettingModule instance,
      IconPackManager.IconPack iconPack) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // so a null adapter fails here instead of reaching its injection target.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
