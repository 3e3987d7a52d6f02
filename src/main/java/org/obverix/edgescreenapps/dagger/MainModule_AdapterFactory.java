/*
 * Exposes MainModule.adapter as a Factory for MainViewPagerAdapter. get and the static adapter
 * helper both end in the module call, and a null result is rejected.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.main.MainViewPagerAdapter;

public final class MainModule_AdapterFactory implements Factory<MainViewPagerAdapter> {
  private final MainModule module;
  
  public MainModule_AdapterFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainViewPagerAdapter get() {
    // Each call reaches the module again, which builds a new adapter over the view's fragment
    // manager.
    return adapter(module);
  }

  public static MainModule_AdapterFactory create(MainModule module) {
    return new MainModule_AdapterFactory(module);
  }

  public static MainViewPagerAdapter adapter(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adapter());
  }
}
