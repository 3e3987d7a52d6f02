/*
 * Presenter for the collection chooser: it lists the items whose type equals the collection type
 * given at construction, by label, narrowed by a case-insensitive label search when one is set.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcutsSet;

import android.text.TextUtils;

import io.realm.Case;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.model.Item;

/**
 * Lists the items of one collection type, by label; a search matches the label in any case.
 */
public class ChooseShortcutsSetPresenter extends BaseChooseItemPresenter {
    private final String collectionType;

    public ChooseShortcutsSetPresenter(String collectionType) {
        // Passes null as the base model; the queries below use only the inherited realm and
        // collectionType.
        super(null);
        this.collectionType = collectionType;
    }

    @Override
    protected RealmResults<Item> getItemRealmResult() {
        return realm.where(Item.class).equalTo("type", collectionType).sort("label").findAll();
    }

    @Override
    protected RealmResults<Item> getItemRealmSearch() {
        String query = getSearchString();
        // A null or empty search gives the full list of that type.
        if (TextUtils.isEmpty(query)) return getItemRealmResult();
        return realm.where(Item.class).equalTo("type", collectionType)
                .contains("label", query, Case.INSENSITIVE).sort("label").findAll();
    }
}
