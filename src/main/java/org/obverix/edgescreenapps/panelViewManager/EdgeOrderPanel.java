/*
 * Mutable holder for one panel's position, display name and tag, with plain getters and setters
 * that store values as given without any checks.
 */
package org.obverix.edgescreenapps.panelViewManager;

public class EdgeOrderPanel {
    /**
     * Zero-based position: OrderPanelAdapter draws getOrder() + 1 in the badge, so order 0 shows
     * as "1".
     */
    private int order;
    private String namePanel;
    private String tagPanel;

    public EdgeOrderPanel(int order, String namePanel, String tagPanel) {
        this.order = order;
        this.namePanel = namePanel;
        this.tagPanel = tagPanel;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getNamePanel() {
        return namePanel;
    }

    public void setNamePanel(String namePanel) {
        this.namePanel = namePanel;
    }

    public String getTagPanel() {
        return tagPanel;
    }

    public void setTagPanel(String tagPanel) {
        this.tagPanel = tagPanel;
    }
}
