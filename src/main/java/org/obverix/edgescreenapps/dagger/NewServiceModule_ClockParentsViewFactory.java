/*
 * Supplies a FrameLayout to the injection graph by calling the module's no-argument
 * clockParentsView method each time get is called.
 */
package org.obverix.edgescreenapps.dagger;

import android.widget.FrameLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewServiceModule_ClockParentsViewFactory implements Factory<FrameLayout> {
  private final NewServiceModule module;

  public NewServiceModule_ClockParentsViewFactory(NewServiceModule module) {
    this.module = module;
  }

  @Override
  public FrameLayout get() {
    return clockParentsView(module);
  }

  public static NewServiceModule_ClockParentsViewFactory create(NewServiceModule module) {
    return new NewServiceModule_ClockParentsViewFactory(module);
  }

  /**
   * Dagger's Preconditions throws NullPointerException if the module returns null, so the failure
   * happens here rather than later where the view is used.
   */
  public static FrameLayout clockParentsView(NewServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.clockParentsView());
  }
}
