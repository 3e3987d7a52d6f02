/*
 * Lists contact entries from the Realm store for the chooser screen. It keeps only Item rows whose
 * type is "contact_" and sorts them by label. The base presenter's realm instance is queried again
 * for each call, and the search variant also filters on the text returned by getSearchString().
 */
package org.obverix.edgescreenapps.setItems.chooseContact;

import android.text.TextUtils;

import io.realm.Case;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Item;

public class ChooseContactPresenter extends BaseChooseItemPresenter{

    public ChooseContactPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    protected RealmResults<Item> getItemRealmResult() {
        // The full list with no text filter. An empty match gives an empty RealmResults, not null.
        return realm
                .where(Item.class)
                .equalTo("type", "contact_")
                .sort("label")
                .findAll();
    }

    @Override
    protected RealmResults<Item> getItemRealmSearch() {
        String searchString = getSearchString();
        // TextUtils.isEmpty is true for both null and "", so a cleared search box gives the same
        // result as getItemRealmResult().
        if (TextUtils.isEmpty(searchString)){
            return realm
                    .where(Item.class)
                    .equalTo("type", "contact_")
                    .sort("label")
                    .findAll();
        }else {
            // Matches any part of the label, ignoring case. For example, the search "ann" keeps a
            // contact labelled "Joanna" and drops one labelled "Bob". Sorting comes after
            // filtering, so the matches stay in label order.
            return realm
                    .where(Item.class)
                    .equalTo("type", "contact_")
                    .contains("label", searchString, Case.INSENSITIVE)
                    .sort("label")
                    .findAll();
        }
    }
}
