package org.obverix.edgescreenapps.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One of the three edges ("edge1", "edge2", "edge3") and the collections it opens.
 */
public class Edge extends RealmObject {
    @PrimaryKey
    private String edgeId;
    private RealmList<Collection> collections = new RealmList<>();

    public String getEdgeId() { return edgeId; }
    public void setEdgeId(String edgeId) { this.edgeId = edgeId; }
    public RealmList<Collection> getCollections() { return collections; }
    public void setCollections(RealmList<Collection> collections) { this.collections = collections; }
}
