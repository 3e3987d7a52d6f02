/*
 * Presenter that feeds the shortcut chooser from Realm, keeping only "shortcut_" items in label
 * order, with a search that narrows them by a case-insensitive label match.
 */
package org.obverix.edgescreenapps.setItems.chooseShortcut;

import android.text.TextUtils;

import io.realm.Case;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseChooseItemPresenter;
import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Item;

/**
 * Lists the "shortcut_" items by label; a search matches the label in any case.
 */
public class ChooseShortcutPresenter extends BaseChooseItemPresenter {

    public ChooseShortcutPresenter(BaseModel baseModel) {
        super(baseModel);
    }

    @Override
    protected RealmResults<Item> getItemRealmResult() {
        return realm.where(Item.class).equalTo("type", "shortcut_").sort("label").findAll();
    }

    @Override
    protected RealmResults<Item> getItemRealmSearch() {
        String query = getSearchString();
        // A null or empty search returns the unfiltered list; otherwise the query "map" keeps a
        // label such as "Open Map".
        if (TextUtils.isEmpty(query)) return getItemRealmResult();
        return realm.where(Item.class).equalTo("type", "shortcut_")
                .contains("label", query, Case.INSENSITIVE).sort("label").findAll();
    }
}
