/*
 * Wraps AddContactToFolderModule.presenter as a provider: get() passes the held module to the
 * static presenter(). Code that already holds a module instance can call presenter() directly.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;

/**
 * Supplies BaseAddItemsToFolderPresenter from the module. Repeated get() calls give separate
 * presenters unless the binding is scoped.
 */
public final class AddContactToFolderModule_PresenterFactory implements Factory<BaseAddItemsToFolderPresenter> {
  private final AddContactToFolderModule module;

  public AddContactToFolderModule_PresenterFactory(AddContactToFolderModule module) {
    this.module = module;
  }

  @Override
  public BaseAddItemsToFolderPresenter get() {
    return presenter(module);
  }

  public static AddContactToFolderModule_PresenterFactory create(AddContactToFolderModule module) {
    return new AddContactToFolderModule_PresenterFactory(module);
  }

  public static BaseAddItemsToFolderPresenter presenter(AddContactToFolderModule instance) {
    // A null from the module's presenter() ends here in a NullPointerException instead of reaching
    // the injected field.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
