/*
 * Dialog for choosing a collection of a given type. newInstance stores that type in the arguments;
 * on each load, every collection of the type gets a matching item, created or relabelled in one
 * Realm transaction, which the type's presenter then lists.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcutsSet;

import android.os.Bundle;

import io.realm.Realm;

import java.util.Objects;

import org.obverix.edgescreenapps.base.BaseChooseItemDialogView;
import org.obverix.edgescreenapps.dagger.ChooseShortcutsSetDialogModule;
import org.obverix.edgescreenapps.dagger.DaggerChooseShortcutsSetDialogComponent;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Item;

/**
 * Dialog to choose a set of shortcuts: one of the collections of the given type, each listed as an
 * item of that type that carries the collection's id and label.
 */
public class ChooseShortcutsSetDialogView extends BaseChooseItemDialogView {
    private static final String COLLECTION_TYPE = "collectionType";

    /**
     * Fragment arguments are restored when the fragment is recreated, so the type survives
     * configuration changes.
     */
    public static ChooseShortcutsSetDialogView newInstance(String collectionType) {
        ChooseShortcutsSetDialogView dialog = new ChooseShortcutsSetDialogView();
        Bundle args = new Bundle();
        args.putString(COLLECTION_TYPE, collectionType);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * requireArguments throws when the dialog was made without newInstance.
     */
    public String getCollectionType() {
        return requireArguments().getString(COLLECTION_TYPE);
    }

    @Override
    protected void inject() {
        DaggerChooseShortcutsSetDialogComponent.builder()
                .appModule(new AppModule(Objects.requireNonNull(getActivity())))
                .chooseShortcutsSetDialogModule(new ChooseShortcutsSetDialogModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void loadItems() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (Collection collection : r.where(Collection.class).equalTo("type", getCollectionType()).findAll()) {
                // The id joins type and collection id, so type "t_" and id 7 give "t_7"; each
                // collection maps to one item, and repeat loads find it instead of adding
                // duplicates.
                String itemId = getCollectionType() + collection.getCollectionId();
                Item item = r.where(Item.class).equalTo("itemId", itemId).findFirst();
                if (item == null) {
                    item = new Item();
                    item.setItemId(itemId);
                    item.setType(getCollectionType());
                    item.setCollectionId(collection.getCollectionId());
                    // copyToRealm returns the managed copy; reassigning it makes the label write
                    // below go to the stored item.
                    item = r.copyToRealm(item);
                }
                // Set on every load, for found and new items alike, so a renamed collection shows
                // its current label.
                item.setLabel(collection.getLabel());
            }
        });
        realm.close();
    }
}
