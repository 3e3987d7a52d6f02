/*
 * Holds one launchable thing as a Realm object keyed by itemId. Every kind shares one flat set of
 * fields with plain getters and setters and no checks, so code that reads an Item must look at
 * type first to know which fields apply.
 */
package org.obverix.edgescreenapps.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * What a slot or a folder holds: an app, a contact, a shortcut, a link or an action, told apart by
 * type ("app_", "contact_", "shortcut_", "link_web", "action_", "action_expansion_", "null_").
 */
public class Item extends RealmObject {
    /**
     * Realm keeps at most one Item per id; slots and folders refer to Item objects rather than
     * copying their fields.
     */
    @PrimaryKey
    private String itemId;
    private String type;
    private String label;
    private int action;
    private String packageName;
    private String activityName;
    private String addressWeb;
    private String number;
    /**
     * The quick action setting screen copies this into a collection's combineCollectionId, so
     * there it names a Collection.
     */
    private String collectionId;
    private String intent;
    /**
     * Icons are kept as raw bytes because Realm stores byte arrays but not Bitmap objects.
     */
    private byte[] iconBitmap;
    private byte[] iconBitmap2;
    private byte[] iconBitmap3;
    private byte[] originalIconBitmap;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getAction() { return action; }
    public void setAction(int action) { this.action = action; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public String getAddressWeb() { return addressWeb; }
    public void setAddressWeb(String addressWeb) { this.addressWeb = addressWeb; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getIntent() { return intent; }
    public void setIntent(String intent) { this.intent = intent; }
    public byte[] getIconBitmap() { return iconBitmap; }
    public void setIconBitmap(byte[] iconBitmap) { this.iconBitmap = iconBitmap; }
    public byte[] getIconBitmap2() { return iconBitmap2; }
    public void setIconBitmap2(byte[] iconBitmap2) { this.iconBitmap2 = iconBitmap2; }
    public byte[] getIconBitmap3() { return iconBitmap3; }
    public void setIconBitmap3(byte[] iconBitmap3) { this.iconBitmap3 = iconBitmap3; }
    public byte[] getOriginalIconBitmap() { return originalIconBitmap; }
    public void setOriginalIconBitmap(byte[] originalIconBitmap) { this.originalIconBitmap = originalIconBitmap; }
}
