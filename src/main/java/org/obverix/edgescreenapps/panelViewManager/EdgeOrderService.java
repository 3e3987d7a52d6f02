/*
 * Mutable pairing of an integer id with a string tag, exposed through getters and setters that
 * store whatever value they receive, without checks or copies.
 */
package org.obverix.edgescreenapps.panelViewManager;

public class EdgeOrderService {
    private int idEdge;
    private String tagEdge;

    public EdgeOrderService(int idEdge, String tagEdge) {
        this.idEdge = idEdge;
        this.tagEdge = tagEdge;
    }

    public int getIdEdge() {
        return idEdge;
    }

    public void setIdEdge(int idEdge) {
        this.idEdge = idEdge;
    }

    public String getTagEdge() {
        return tagEdge;
    }

    public void setTagEdge(String tagEdge) {
        this.tagEdge = tagEdge;
    }
}
