package org.obverix.edgescreenapps.blackListSetting;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

/**
 * The apps, all or those whose name holds the search text, ticked where they are in the exclude
 * set (the items of the slot "excludeSet", which the edge service reads); a tap ticks or unticks one
 * and restarts the service.
 */
public class BlackListSettingPresenter extends BasePresenter<BlackListSettingPresenter.View, BlackListSettingModel> {

    public interface View extends PresenterView {
        void setItems(RealmResults<Item> apps, RealmList<Item> excluded);

        void excludeSetChanged();
    }

    private Realm realm;

    public BlackListSettingPresenter(BlackListSettingModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        realm = Realm.getDefaultInstance();
        if (getExcludeSet() == null) {
            Slot slot = new Slot();
            slot.setSlotId("excludeSet");
            realm.executeTransaction(r -> r.copyToRealm(slot));
        }
        onSearch("");
    }

    private Slot getExcludeSet() {
        return realm.where(Slot.class).equalTo("slotId", "excludeSet").findFirst();
    }

    public void onSearch(String text) {
        view.setItems(realm.where(Item.class).equalTo("type", "app_").contains("label", text, Case.INSENSITIVE).sort("label").findAll(),
                getExcludeSet().getItems());
    }

    public void onItemClick(Item item) {
        realm.executeTransaction(r -> {
            RealmList<Item> excluded = getExcludeSet().getItems();
            if (!excluded.remove(item)) excluded.add(item);
        });
        view.excludeSetChanged();
    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        realm.close();
    }
}
