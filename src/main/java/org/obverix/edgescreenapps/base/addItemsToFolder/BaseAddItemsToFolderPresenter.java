/*
 * Keeps a folder's items in step with the user's picks. On attach it opens the default Realm and
 * sends the view the Items of one type, filtered by search text, together with the folder's item
 * list. Each tap toggles an item's membership in a write transaction. The folder is looked up by
 * the view's folder id on every call, and the Realm lives only between onViewAttach and
 * onViewDetach.
 */
package org.obverix.edgescreenapps.base.addItemsToFolder;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

/**
 * Lists the items of one type, all or those whose label holds the search text, ticked where the
 * folder holds them; a tap puts the item into the folder or takes it out.
 */
public class BaseAddItemsToFolderPresenter extends BasePresenter<BaseAddItemsToFolderPresenter.View, BaseModel> {

    public interface View extends PresenterView {
        String getFolderId();

        void setItems(RealmResults<Item> items, RealmList<Item> folderItems);
    }

    private final String itemType;
    private Realm realm;

    public BaseAddItemsToFolderPresenter(String itemType) {
        // No model is passed; all data comes from Realm.
        super(null);
        this.itemType = itemType;
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        realm = Realm.getDefaultInstance();
        onSearch("");
    }

    private Slot getFolder() {
        return realm.where(Slot.class).equalTo("slotId", view.getFolderId()).findFirst();
    }

    public void onSearch(String text) {
        // The type must match exactly, the label must contain the text ignoring case, and results
        // are sorted by label. The view receives live results and the live folder list, and
        // attaches listeners to both.
        view.setItems(realm.where(Item.class).equalTo("type", itemType).contains("label", text, Case.INSENSITIVE).sort("label").findAll(),
                getFolder().getItems());
    }

    public void onItemClick(Item item) {
        realm.executeTransaction(r -> {
            RealmList<Item> items = getFolder().getItems();
            // remove reports whether the item was there. With the folder holding A and B, tapping
            // B leaves A, and tapping C then gives A and C.
            if (!items.remove(item)) items.add(item);
        });
    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        realm.close();
    }
}
