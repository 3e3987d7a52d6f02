/*
 * Sits between a collection setting screen and its model. Each edit goes to the model and then
 * through changed(), which redraws via show() and asks the view to restart the service. Switching
 * the current set only redraws, with no restart. show() fetches the collection from the model each
 * time, so after a delete it draws whichever collection the model moved to.
 */
package org.obverix.edgescreenapps.base.collectionSetting;

import java.util.List;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Slot;

/**
 * Each change to the collection is stored, shown, and followed by a restart of the edge service,
 * which reads it.
 */
public class BaseCollectionSettingPresenter extends BasePresenter<BaseCollectionSettingPresenter.View, BaseCollectionSettingModel> {

    public interface View extends PresenterView {
        /** deletable: it is not the only collection of its type. */
        void showCollection(Collection collection, boolean deletable);

        void restartService();
    }

    /** A change to the collection being edited. */
    public interface Change {
        void apply(Collection collection);
    }

    public BaseCollectionSettingPresenter(BaseCollectionSettingModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        show();
    }

    public Collection getCollection() {
        return model.getCollection();
    }

    public List<Collection> getCollections() {
        return model.getCollections();
    }

    /**
     * Only the model's id changes here and nothing is written, so the screen redraws without a
     * restart.
     */
    public void setCurrentSet(Collection collection) {
        model.setCollectionId(collection.getCollectionId());
        show();
    }

    public void newSet() {
        model.newCollection();
        changed();
    }

    public void deleteSet() {
        model.deleteCollection();
        changed();
    }

    public void setSize(int size) {
        model.setSize(size);
        changed();
    }

    public void update(Change change) {
        // getCollection runs inside the transaction, so the change applies to the collection the
        // model resolves at that moment.
        model.update(realm -> change.apply(getCollection()));
        changed();
    }

    public void emptySlot(Slot slot) {
        model.update(realm -> {
            // Type, items and icon are all reset in one transaction, so the stored slot never
            // holds a mix of its old and new contents.
            slot.setType(model.emptyType());
            slot.setStage1Item(null);
            slot.setStage2Item(null);
            slot.getItems().clear();
            slot.setIconBitmap(null);
            slot.setUseIconSetByUser(false);
        });
        changed();
    }

    public void makeFolder(Slot slot) {
        model.update(realm -> slot.setType("folder_"));
        changed();
    }

    protected void changed() {
        show();
        view.restartService();
    }

    private void show() {
        // deletable is true only with two or more collections of the type, so the screen never
        // offers to delete the last one.
        view.showCollection(getCollection(), getCollections().size() > 1);
    }
}
