package org.obverix.edgescreenapps.panelViewManager;

import android.content.Intent;

/**
 * Row model for one panel: image resource, display name, selection flag and intent. Image and name
 * are public fields; the rest use accessors.
 */
public class EdgeManager {
    public int imageResource;
    public String nameEdge;
    private boolean isSelected;
    private Intent intent;

    public EdgeManager(int imageResource, String nameEdge, boolean isSelected, Intent intent) {
        this.imageResource = imageResource;
        this.nameEdge = nameEdge;
        this.isSelected = isSelected;
        this.intent = intent;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
