/*
 * Wraps AddActionToFolderModule.presenter as a provider: get() passes the held module to the
 * static presenter(). Callers that already hold a module instance can call presenter() directly.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;

/**
 * Supplies BaseAddItemsToFolderPresenter from the module. Repeated get() calls give separate
 * presenters unless the binding is scoped.
 */
public final class AddActionToFolderModule_PresenterFactory implements Factory<BaseAddItemsToFolderPresenter> {
  private final AddActionToFolderModule module;

  public AddActionToFolderModule_PresenterFactory(AddActionToFolderModule module) {
    this.module = module;
  }

  @Override
  public BaseAddItemsToFolderPresenter get() {
    return presenter(module);
  }

  public static AddActionToFolderModule_PresenterFactory create(AddActionToFolderModule module) {
    return new AddActionToFolderModule_PresenterFactory(module);
  }

  public static BaseAddItemsToFolderPresenter presenter(AddActionToFolderModule instance) {
    // A null from the module's presenter() ends here in a NullPointerException instead of reaching
    // the injected field.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
