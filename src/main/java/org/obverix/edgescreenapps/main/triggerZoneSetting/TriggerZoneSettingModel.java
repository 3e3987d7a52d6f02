/*
 * Reads and writes the trigger zone fields of one stored Edge, looked up by edgeId on a Realm
 * instance this model opens itself. clear closes that instance, so no method here works after it.
 */
package org.obverix.edgescreenapps.main.triggerZoneSetting;

import io.realm.Realm;

import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Edge;

/** The trigger zone of one edge, kept in its Edge. */
public class TriggerZoneSettingModel extends BaseModel {
    private final String edgeId;
    private final Realm realm = Realm.getDefaultInstance();

    public TriggerZoneSettingModel(String edgeId) {
        this.edgeId = edgeId;
    }

    public Edge getEdge() {
        // Null when no stored edge has this id; save needs that edge to exist.
        return realm.where(Edge.class).equalTo("edgeId", edgeId).findFirst();
    }

    /** An unsaved edge holding the defaults. */
    public Edge getDefaultEdge() {
        Edge edge = new Edge();
        edge.setEdgeId(edgeId);
        edge.resetTriggerZone();
        return edge;
    }

    public void save(int position, int sensitive, int length, int width, int offset, int margin, int marginLandscape) {
        // The seven fields change in one transaction, so they are stored together or not at all.
        realm.executeTransaction(r -> {
            Edge edge = getEdge();
            edge.setPosition(position);
            edge.setSensitive(sensitive);
            edge.setLength(length);
            edge.setWidth(width);
            edge.setOffset(offset);
            edge.setMargin(margin);
            edge.setMarginLandscape(marginLandscape);
        });
    }

    @Override
    public void clear() {
        realm.close();
    }
}
