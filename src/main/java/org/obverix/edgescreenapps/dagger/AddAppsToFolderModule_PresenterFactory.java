/*
 * Wraps AddAppsToFolderModule.presenter as a provider: get() passes the held module to the static
 * presenter(). That method also works on its own with any module instance.
 */
package org.obverix.edgescreenapps.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.obverix.edgescreenapps.base.addItemsToFolder.BaseAddItemsToFolderPresenter;

/**
 * Supplies BaseAddItemsToFolderPresenter from the module. Repeated get() calls give separate
 * presenters unless the binding is scoped.
 */
public final class AddAppsToFolderModule_PresenterFactory implements Factory<BaseAddItemsToFolderPresenter> {
  private final AddAppsToFolderModule module;

  public AddAppsToFolderModule_PresenterFactory(AddAppsToFolderModule module) {
    this.module = module;
  }

  @Override
  public BaseAddItemsToFolderPresenter get() {
    return presenter(module);
  }

  public static AddAppsToFolderModule_PresenterFactory create(AddAppsToFolderModule module) {
    return new AddAppsToFolderModule_PresenterFactory(module);
  }

  public static BaseAddItemsToFolderPresenter presenter(AddAppsToFolderModule instance) {
    // A null from the module's presenter() ends here in a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter());
  }
}
