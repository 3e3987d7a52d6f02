package org.obverix.edgescreenapps.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One place in a collection: empty ("null_"), an item ("item_"), a folder of items ("folder_") or a
 * recent app ("recent_"). stage1Item is what a tap runs, stage2Item the second stage.
 */
public class Slot extends RealmObject {
    @PrimaryKey
    private String slotId;
    private String type;
    private Item stage1Item;
    private Item stage2Item;
    private RealmList<Item> items = new RealmList<>();
    private boolean useIconSetByUser;
    private byte[] iconBitmap;

    public String getSlotId() { return slotId; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public Item getStage1Item() { return stage1Item; }
    public void setStage1Item(Item stage1Item) { this.stage1Item = stage1Item; }
    public Item getStage2Item() { return stage2Item; }
    public void setStage2Item(Item stage2Item) { this.stage2Item = stage2Item; }
    public RealmList<Item> getItems() { return items; }
    public void setItems(RealmList<Item> items) { this.items = items; }
    public boolean getUseIconSetByUser() { return useIconSetByUser; }
    public void setUseIconSetByUser(boolean useIconSetByUser) { this.useIconSetByUser = useIconSetByUser; }
    public byte[] getIconBitmap() { return iconBitmap; }
    public void setIconBitmap(byte[] iconBitmap) { this.iconBitmap = iconBitmap; }
}
