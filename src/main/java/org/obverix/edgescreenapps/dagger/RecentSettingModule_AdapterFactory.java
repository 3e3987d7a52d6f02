/*
 * Builds the SlotsAdapter for the recent-apps settings screen. Each get takes an IconPack from its
 * provider and passes it to the module's adapter method. The static adapter method does the same
 * work for callers that already hold both values.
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
public final class RecentSettingModule_AdapterFactory implements Factory<SlotsAdapter> {
  private final RecentSettingModule module;

  private final Provider<IconPackManager.IconPack> iconPackProvider;

  public RecentSettingModule_AdapterFactory(RecentSettingModule module,
      Provider<IconPackManager.IconPack> iconPackProvider) {
    this.module = module;
    this.iconPackProvider = iconPackProvider;
  }

  @Override
  public SlotsAdapter get() {
    // The IconPack is fetched on every call, so any sharing of it comes from how its provider is
    // scoped.
    return adapter(module, iconPackProvider.get());
  }

  public static RecentSettingModule_AdapterFactory create(
      RecentSettingModule module, Provider<IconPackManager.IconPack> iconPackProvider) {
    return new RecentSettingModule_AdapterFactory(module, iconPackProvider);
  }

  public static SlotsAdapter adapter(RecentSettingModule instance,
      IconPackManager.IconPack iconPack) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null,
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.adapter(iconPack));
  }
}
