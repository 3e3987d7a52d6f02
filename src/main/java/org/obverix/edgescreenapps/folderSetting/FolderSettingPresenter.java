/*
 * Sits between the folder screen and the model. On attach it hands the view the folder slot and
 * listens to the slot's item list, passing every change on to the view. Item removal and folder
 * deletion run as Realm write transactions through the model.
 */
package org.obverix.edgescreenapps.folderSetting;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

/**
 * Shows the folder's items; each change to them (here or in the add dialogs) renews its thumbnail
 * and restarts the edge service. Deleting the folder empties its slot.
 */
public class FolderSettingPresenter extends BasePresenter<FolderSettingPresenter.View, FolderSettingModel> {

    public interface View extends PresenterView {
        void showItems(Slot folder);

        void folderChanged(Slot folder);

        void folderDeleted();
    }

    public FolderSettingPresenter(FolderSettingModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        Slot folder = model.getFolder();
        view.showItems(folder);
        // The listener lives until the model's clear removes it, so the view is checked for null
        // in case it detached in between.
        folder.getItems().addChangeListener(items -> {
            if (this.view != null) this.view.folderChanged(folder);
        });
    }

    public Slot getFolder() {
        return model.getFolder();
    }

    public void removeItem(Item item) {
        // The folder is fetched again inside the transaction; removing an item changes the list,
        // so the change listener then calls folderChanged.
        model.update(realm -> getFolder().getItems().remove(item));
    }

    public void deleteFolder() {
        model.update(realm -> {
            Slot folder = getFolder();
            folder.getItems().clear();
            // Marks the slot as empty and drops any user-set icon, so a later folder in this slot
            // gets a generated thumbnail again.
            folder.setType("null_");
            folder.setIconBitmap(null);
            folder.setUseIconSetByUser(false);
        });
        // executeTransaction has finished by this point, so the view sees the slot already reset.
        view.folderDeleted();
    }
}
