/*
 * Fills the fields of a GeneralView from two providers. The presenter goes through the
 * BaseFragment injection helper, and the SharedPreferences instance is written straight into the
 * view's shared field. Each injectMembers call asks both providers again, so whether the same
 * objects are reused depends on how those providers were built.
 */
package org.obverix.edgescreenapps.main.general;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseFragment_MembersInjector;

public final class GeneralView_MembersInjector implements MembersInjector<GeneralView> {
  private final Provider<GeneralPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedProvider;

  public GeneralView_MembersInjector(
      Provider<GeneralPresenter> presenterProvider,
      Provider<SharedPreferences> sharedProvider) {
    this.presenterProvider = presenterProvider;
    this.sharedProvider = sharedProvider;
  }

  public static MembersInjector<GeneralView> create(
      Provider<GeneralPresenter> presenterProvider,
      Provider<SharedPreferences> sharedProvider) {
    return new GeneralView_MembersInjector(presenterProvider, sharedProvider);
  }

  @Override
  public void injectMembers(GeneralView instance) {
    // The presenter is handed to the BaseFragment helper instead of being assigned here, so this
    // injector sets only the field this view declares itself.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectShared(instance, sharedProvider.get());
  }

  @Named("org.obverix.edgescreenapps.shared")
  public static void injectShared(GeneralView instance, SharedPreferences shared) {
    instance.shared = shared;
  }
}
