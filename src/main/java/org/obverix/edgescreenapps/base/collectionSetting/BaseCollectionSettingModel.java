package org.obverix.edgescreenapps.base.collectionSetting;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Slot;

/**
 * The collection a setting screen edits, among the collections of its type: "current set" switches
 * to another or to a new one; its slots and options are changed in a transaction.
 */
public class BaseCollectionSettingModel extends BaseModel {
    private final String title;
    private final String type;
    private String collectionId;
    private final Realm realm = Realm.getDefaultInstance();

    public BaseCollectionSettingModel(String title, String collectionId, String type) {
        this.title = title;
        this.collectionId = collectionId;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** The collection edited; where it is gone, the first one of its type. */
    public Collection getCollection() {
        Collection collection = Utility.getCollection(realm, collectionId);
        collectionId = collection.getCollectionId();
        return collection;
    }

    public RealmResults<Collection> getCollections() {
        return realm.where(Collection.class).equalTo("type", type).findAll();
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void update(Realm.Transaction transaction) {
        realm.executeTransaction(transaction);
    }

    /** A new collection of this type, labelled with the first number its type does not use, with as many slots (columns and rows) as this one. */
    public void newCollection() {
        Collection current = getCollection();
        int size = current.getSlots().size();
        long number = 1;
        while (getCollections().where().equalTo("label", Utility.createCollectionLabel(title, number)).findFirst() != null) number++;
        Collection collection = new Collection();
        collection.setColumnCount(current.getColumnCount());
        collection.setRowCount(current.getRowCount());
        collection.setCollectionId(type + System.currentTimeMillis());
        collection.setType(type);
        collection.setLabel(Utility.createCollectionLabel(title, number));
        update(r -> r.copyToRealm(collection));
        collectionId = collection.getCollectionId();
        setSize(size);
    }

    /**
     * Deletes this collection and its slots; the first one left of its type is edited next, and
     * opened by the edges that opened this one.
     */
    public void deleteCollection() {
        Collection collection = getCollection();
        List<Edge> edges = new ArrayList<>();
        for (Edge edge : realm.where(Edge.class).findAll()) if (edge.getCollections().contains(collection)) edges.add(edge);
        update(r -> {
            for (Slot slot : new ArrayList<>(collection.getSlots())) slot.deleteFromRealm();
            collection.deleteFromRealm();
            collectionId = getCollections().get(0).getCollectionId();
            for (Edge edge : edges) edge.getCollections().add(getCollection());
        });
    }

    /** Adds empty slots at the end, or takes them off the end, until there are size of them. */
    public void setSize(int size) {
        Collection collection = getCollection();
        update(r -> {
            while (collection.getSlots().size() > size) collection.getSlots().remove(collection.getSlots().size() - 1).deleteFromRealm();
            while (collection.getSlots().size() < size) {
                Slot slot = new Slot();
                slot.setSlotId(collectionId + "_" + System.nanoTime());
                slot.setType(emptyType());
                collection.getSlots().add(slot);
            }
        });
    }

    /** What an emptied slot becomes: a recent app in the recent collection, else nothing. */
    public String emptyType() {
        return "recent_".equals(type) ? "recent_" : "null_";
    }

    @Override
    public void clear() {
        realm.close();
    }
}
