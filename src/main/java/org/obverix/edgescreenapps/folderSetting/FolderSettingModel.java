/*
 * Holds one Realm instance, opened when the model is built, looks the folder's slot up by its
 * slotId on each call, and runs write transactions on that Realm. clear removes the listeners on
 * the folder's item list and then closes the Realm, so it must be the last call.
 */
package org.obverix.edgescreenapps.folderSetting;

import io.realm.Realm;

import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Slot;

/**
 * A folder: the slot of type "folder_" that holds its items.
 */
public class FolderSettingModel extends BaseModel {
    private final String folderId;
    private final Realm realm = Realm.getDefaultInstance();

    public FolderSettingModel(String folderId) {
        this.folderId = folderId;
    }

    public Slot getFolder() {
        // Returns null when no slot has this id.
        return realm.where(Slot.class).equalTo("slotId", folderId).findFirst();
    }

    public void update(Realm.Transaction transaction) {
        realm.executeTransaction(transaction);
    }

    @Override
    public void clear() {
        getFolder().getItems().removeAllChangeListeners();
        realm.close();
    }
}
