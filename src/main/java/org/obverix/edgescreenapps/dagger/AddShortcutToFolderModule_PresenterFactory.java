/*
 * Wraps AddShortcutToFolderModule.presenter as a provider: get() passes the held module to the
 * static presenter(). Code that holds a module instance can call that method directly.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;

/**
 * Supplies BaseAddItemsToFolderPresenter from the module. Repeated get() calls give separate
 * presenters unless the binding is scoped.
 */
public final class AddShortcutToFolderModule_PresenterFactory implements Factory<BaseAddItemsToFolderPresenter> {
  private final AddShortcutToFolderModule module;

  public AddShortcutToFolderModule_PresenterFactory(AddShortcutToFolderModule module) {
    this.module = module;
  }

  @Override
  public BaseAddItemsToFolderPresenter get() {
    return presenter(module);
  }

  public static AddShortcutToFolderModule_PresenterFactory create(AddShortcutToFolderModule module) {
    return new AddShortcutToFolderModule_PresenterFactory(module);
  }

  public static BaseAddItemsToFolderPresenter presenter(AddShortcutToFolderModule instance) {
    // A null from the module's presenter() ends here in a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
