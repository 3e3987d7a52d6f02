/*
 * Fills a MainView's injected fields from three providers. The constructor and create only store
 * the providers; nothing is fetched until injectMembers runs. Each injectMembers call takes one
 * value from each provider and passes it to a static setter. The presenter goes through the
 * base-activity injector, while the pager adapter and shared preferences are assigned directly.
 */
package org.obverix.edgescreenapps.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import org.obverix.edgescreenapps.base.BaseActivity_MembersInjector;

public final class MainView_MembersInjector implements MembersInjector<MainView> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<MainViewPagerAdapter> pagerAdapterProvider;

  private final Provider<SharedPreferences> sharedProvider;

  public MainView_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<MainViewPagerAdapter> pagerAdapterProvider,
      Provider<SharedPreferences> sharedProvider) {
    this.presenterProvider = presenterProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
    this.sharedProvider = sharedProvider;
  }

  public static MembersInjector<MainView> create(Provider<MainPresenter> presenterProvider,
      Provider<MainViewPagerAdapter> pagerAdapterProvider,
      Provider<SharedPreferences> sharedProvider) {
    return new MainView_MembersInjector(presenterProvider, pagerAdapterProvider, sharedProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    // Each get() runs once per injection, so whether MainView receives a fresh or a shared object
    // depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPagerAdapter(instance, pagerAdapterProvider.get());
    injectShared(instance, sharedProvider.get());
  }

  public static void injectPagerAdapter(MainView instance, MainViewPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }

  /**
   * This qualifier ties the setter to the SharedPreferences binding with this exact name, not to
   * any unqualified SharedPreferences binding.
   */
  @Named("org.obverix.edgescreenapps.shared")
  public static void injectShared(MainView instance, SharedPreferences shared) {
    instance.shared = shared;
  }
}
