/*
 * Persists one screen edge as a Realm object: which collections it opens, whether it shows them as
 * circle or grid, and the size and place of its trigger zone. resetTriggerZone rewrites only the
 * zone fields, using defaults that depend on edgeId, so edgeId must be set before it is called. It
 * leaves mode, collections, avoidKeyboard and the guide settings as they are.
 */
package org.obverix.edgescreenapps.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One of the three edges ("edge1", "edge2", "edge3"), the collections it opens, and how it sits on
 * the screen: its trigger zone (in dp), its mode and its guide.
 */
public class Edge extends RealmObject {
    /**
     * Codes held in the int fields position and mode.
     */
    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;
    public static final int MODE_CIRCLE = 0;
    public static final int MODE_GRID = 1;

    @PrimaryKey
    private String edgeId;
    private RealmList<Collection> collections = new RealmList<>();
    private int mode = MODE_CIRCLE;
    private int position = POSITION_RIGHT;
    /**
     * These starting values match what resetTriggerZone gives edge1; after a reset, edge2 differs
     * only in position and edge3 only in offset.
     */
    private int sensitive = 12;
    private int length = 150;
    private int width = 4;
    private int offset = 150;
    private int margin = 0;
    private int marginLandscape = 0;
    private boolean avoidKeyboard = true;
    private boolean useGuide = true;
    /**
     * An ARGB int with full alpha.
     */
    private int guideColor = 0xff03a9f4;

    public String getEdgeId() { return edgeId; }
    public void setEdgeId(String edgeId) { this.edgeId = edgeId; }
    public RealmList<Collection> getCollections() { return collections; }
    public void setCollections(RealmList<Collection> collections) { this.collections = collections; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public int getSensitive() { return sensitive; }
    public void setSensitive(int sensitive) { this.sensitive = sensitive; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getOffset() { return offset; }
    public void setOffset(int offset) { this.offset = offset; }
    public int getMargin() { return margin; }
    public void setMargin(int margin) { this.margin = margin; }
    public int getMarginLandscape() { return marginLandscape; }
    public void setMarginLandscape(int marginLandscape) { this.marginLandscape = marginLandscape; }
    public boolean getAvoidKeyboard() { return avoidKeyboard; }
    public void setAvoidKeyboard(boolean avoidKeyboard) { this.avoidKeyboard = avoidKeyboard; }
    public boolean getUseGuide() { return useGuide; }
    public void setUseGuide(boolean useGuide) { this.useGuide = useGuide; }
    public int getGuideColor() { return guideColor; }
    public void setGuideColor(int guideColor) { this.guideColor = guideColor; }

    /** The trigger zone each edge starts with: edge 2 on the left, edge 3 lower on the right. */
    public void resetTriggerZone() {
        // Example: "edge2" gives POSITION_LEFT. "edge1", "edge3", any other id or a null id gives
        // POSITION_RIGHT, because equals is called on the literal.
        position = "edge2".equals(edgeId) ? POSITION_LEFT : POSITION_RIGHT;
        sensitive = 12;
        length = 150;
        width = 4;
        // Only edge3 gets 400; every other id gets the 150 that the field starts with.
        offset = "edge3".equals(edgeId) ? 400 : 150;
        margin = 0;
        marginLandscape = 0;
    }
}
