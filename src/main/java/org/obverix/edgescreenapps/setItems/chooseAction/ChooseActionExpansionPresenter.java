/*
 * Supplies the Item queries for choosing an action expansion, matching only items whose type is
 * exactly "action_expansion_".
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import android.text.TextUtils;

import io.realm.Case;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Item;

public class ChooseActionExpansionPresenter extends BaseChooseItemPresenter {


    public ChooseActionExpansionPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    protected RealmResults<Item> getItemRealmResult() {
        return realm.where(Item.class).equalTo("type", "action_expansion_").findAllAsync();
    }

    @Override
    protected RealmResults<Item> getItemRealmSearch() {
        String query = getSearchString();
        // An empty or null search returns every matching item, unsorted and loaded asynchronously.
        // Otherwise the label must contain the query ignoring case, so "wifi" matches "Toggle
        // WiFi", and the results are sorted by label and fetched synchronously.
        if (TextUtils.isEmpty(query)) {
            return realm.where(Item.class)
                    .equalTo("type", "action_expansion_")
                    .findAllAsync();
        } else {
            return realm.where(Item.class)
                    .equalTo("type", "action_expansion_")
                    .contains("label", query, Case.INSENSITIVE)
                    .sort("label")
                    .findAll();
        }
    }
}
