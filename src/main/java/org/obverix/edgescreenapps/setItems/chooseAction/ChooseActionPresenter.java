/*
 * Supplies the Item queries for choosing an action, matching only items whose type is exactly
 * "action_", so action-expansion items are left out.
 */
package org.obverix.edgescreenapps.setItems.chooseAction;

import android.text.TextUtils;

import io.realm.Case;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Item;

public class ChooseActionPresenter extends BaseChooseItemPresenter {


    public ChooseActionPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    protected RealmResults<Item> getItemRealmResult() {
        return realm.where(Item.class).equalTo("type", "action_").findAllAsync();
    }

    @Override
    protected RealmResults<Item> getItemRealmSearch() {
        String query = getSearchString();
        // An empty search gives all actions, unsorted and loaded asynchronously. A query such as
        // "cam" keeps labels containing it in any case, like "Camera", sorted by label and loaded
        // synchronously.
        if (TextUtils.isEmpty(query)) {
            return realm.where(Item.class).equalTo("type", "action_").findAllAsync();
        } else {
            return realm.where(Item.class)
                    .equalTo("type", "action_")
                    .contains("label", query, Case.INSENSITIVE)
                    .sort("label")
                    .findAll();
        }
    }
}
