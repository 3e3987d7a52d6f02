/*
 * Presenter that feeds the app chooser from Realm: a full list, or a filtered one when a search
 * string is set, both limited to type "app_" and ordered by label.
 */
package org.obverix.edgescreenapps.setItems.chooseApp;

import android.text.TextUtils;

import io.realm.Case;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Item;

/**
 * Lists the "app_" items by label; a search matches the label in any case.
 */
public class ChooseAppPresenter extends BaseChooseItemPresenter {

    public ChooseAppPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    protected RealmResults<Item> getItemRealmResult() {
        return realm.where(Item.class).equalTo("type", "app_").sort("label").findAll();
    }

    @Override
    protected RealmResults<Item> getItemRealmSearch() {
        String query = getSearchString();
        // A null or empty search falls back to the full list; otherwise the query "bet" keeps the
        // label "Beta", because the contains test ignores case.
        if (TextUtils.isEmpty(query)) return getItemRealmResult();
        return realm.where(Item.class).equalTo("type", "app_")
                .contains("label", query, Case.INSENSITIVE).sort("label").findAll();
    }
}
