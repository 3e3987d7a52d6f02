package org.obverix.edgescreenapps.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A set of slots that a panel shows; type is "circleFavorite_", "quickAction_", "gridFavorite_" or
 * "recent_".
 */
public class Collection extends RealmObject {
    @PrimaryKey
    private String collectionId;
    private String type;
    private String label;
    private RealmList<Slot> slots = new RealmList<>();

    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public RealmList<Slot> getSlots() { return slots; }
    public void setSlots(RealmList<Slot> slots) { this.slots = slots; }
}
