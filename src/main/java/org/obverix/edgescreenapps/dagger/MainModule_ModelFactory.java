/*
 * Turns MainModule.model into a Factory. get delegates to the static model helper, which calls the
 * module and throws NullPointerException if it returns null.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.main.MainModel;

public final class MainModule_ModelFactory implements Factory<MainModel> {
  private final MainModule module;
  
  public MainModule_ModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainModel get() {
    // No instance is kept here, and the module creates a new MainModel on each call.
    return model(module);
  }

  public static MainModule_ModelFactory create(MainModule module) {
    return new MainModule_ModelFactory(module);
  }

  public static MainModel model(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.model());
  }
}
