/*
 * A presenter for choose dialogs that owns a Realm while a view is attached. It sends the view the
 * full results on attach and the search results on each onSearch. Subclasses build both queries
 * and read the stored search string.
 */
package org.obverix.edgescreenapps.base;

import io.realm.Realm;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.model.Item;

/**
 * Lists the items of a choose dialog, all of them or those the search string matches, as live
 * results for the view.
 */
public abstract class BaseChooseItemPresenter extends BasePresenter<BaseChooseItemPresenter.View, BaseModel> {

    public interface View extends PresenterView {
        void setItems(RealmResults<Item> items);
    }

    protected Realm realm;
    private String searchString;

    public BaseChooseItemPresenter(BaseModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        // Each attach opens a Realm, and the results sent to the view depend on it until
        // onViewDetach closes it.
        realm = Realm.getDefaultInstance();
        view.setItems(getItemRealmResult());
    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        realm.close();
    }

    public void onSearch(String searchString) {
        // The string is kept so that getItemRealmSearch in the subclass can read it through
        // getSearchString.
        this.searchString = searchString;
        view.setItems(getItemRealmSearch());
    }

    protected String getSearchString() {
        return searchString;
    }

    protected abstract RealmResults<Item> getItemRealmResult();

    protected abstract RealmResults<Item> getItemRealmSearch();
}
