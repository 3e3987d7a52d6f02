/*
 * Stores one panel's slots and display options as a Realm object keyed by collectionId, so Realm
 * handles every read and write. The fields are plain values with getters and setters and no
 * checks. A new instance begins with an empty slot list, and combineCollectionId points at another
 * Collection by its id rather than holding it.
 */
package org.obverix.edgescreenapps.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A set of slots that a panel shows; type is "circleFavorite_", "quickAction_", "gridFavorite_" or
 * "recent_".
 */
public class Collection extends RealmObject {
    /**
     * Realm keeps at most one Collection per id. The setting screen queries on the field name
     * "collectionId" as a string, so renaming this field breaks that lookup.
     */
    @PrimaryKey
    private String collectionId;
    /**
     * One of the prefixes listed above; QuickActionSettingModel always passes "quickAction_".
     */
    private String type;
    private String label;
    private RealmList<Slot> slots = new RealmList<>();
    // The options of its setting screen; a background colour of 0 leaves the panel colour of more settings.
    private int columnCount = 4;
    private int rowCount = 3;
    private int backgroundColor;
    private int space;
    private int marginHorizontal;
    private int marginVertical;
    private int position;
    private boolean stayOnScreen;
    private boolean startInstant;
    private boolean showName = true;
    private String longPressAction;
    private boolean stayQuickAction;
    /**
     * Used directly as an index into the quick_action_visibility string array, both for the label
     * shown and for the checked choice in the visibility dialog, so it must stay within that
     * array.
     */
    private int visibilityOption;
    /**
     * Both sizes are shown through the percent string; 100 is the starting value.
     */
    private int iconSize = 100;
    private int circleSize = 100;
    private boolean showQuickActionOnly;
    /**
     * Filled from the collectionId of an item chosen in the shortcuts set dialog; when no
     * Collection has this id, the setting screen shows its none label.
     */
    private String combineCollectionId;

    public String getCollectionId() { return collectionId; }
    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public RealmList<Slot> getSlots() { return slots; }
    public void setSlots(RealmList<Slot> slots) { this.slots = slots; }
    public int getColumnCount() { return columnCount; }
    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }
    public int getRowCount() { return rowCount; }
    public void setRowCount(int rowCount) { this.rowCount = rowCount; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; }
    public int getSpace() { return space; }
    public void setSpace(int space) { this.space = space; }
    public int getMarginHorizontal() { return marginHorizontal; }
    public void setMarginHorizontal(int marginHorizontal) { this.marginHorizontal = marginHorizontal; }
    public int getMarginVertical() { return marginVertical; }
    public void setMarginVertical(int marginVertical) { this.marginVertical = marginVertical; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public boolean getStayOnScreen() { return stayOnScreen; }
    public void setStayOnScreen(boolean stayOnScreen) { this.stayOnScreen = stayOnScreen; }
    public boolean getStartInstant() { return startInstant; }
    public void setStartInstant(boolean startInstant) { this.startInstant = startInstant; }
    public boolean getShowName() { return showName; }
    public void setShowName(boolean showName) { this.showName = showName; }
    public String getLongPressAction() { return longPressAction; }
    public void setLongPressAction(String longPressAction) { this.longPressAction = longPressAction; }
    public boolean getStayQuickAction() { return stayQuickAction; }
    public void setStayQuickAction(boolean stayQuickAction) { this.stayQuickAction = stayQuickAction; }
    public int getVisibilityOption() { return visibilityOption; }
    public void setVisibilityOption(int visibilityOption) { this.visibilityOption = visibilityOption; }
    public int getIconSize() { return iconSize; }
    public void setIconSize(int iconSize) { this.iconSize = iconSize; }
    public int getCircleSize() { return circleSize; }
    public void setCircleSize(int circleSize) { this.circleSize = circleSize; }
    public boolean getShowQuickActionOnly() { return showQuickActionOnly; }
    public void setShowQuickActionOnly(boolean showQuickActionOnly) { this.showQuickActionOnly = showQuickActionOnly; }
    public String getCombineCollectionId() { return combineCollectionId; }
    public void setCombineCollectionId(String combineCollectionId) { this.combineCollectionId = combineCollectionId; }
}
