package org.obverix.edgescreenapps.main.edgeSetting;

import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmResults;

import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;

/**
 * One edge: whether it is on (in the shared preferences, as the billing code writes it) and the rest
 * of its settings (in its Edge).
 */
public class EdgeSettingModel extends BaseModel {
    private final SharedPreferences shared;
    private final String edgeId;
    private final Realm realm = Realm.getDefaultInstance();

    public EdgeSettingModel(SharedPreferences shared, String edgeId) {
        this.shared = shared;
        this.edgeId = edgeId;
    }

    public String getEdgeId() {
        return edgeId;
    }

    /** The preference that turns this edge on: "edge_1_on" (on at first), "edge_2_on", "edge_3_on". */
    public static String enableKey(String edgeId) {
        return "edge_" + edgeId.substring(4) + "_on";
    }

    public boolean isEnabled() {
        return shared.getBoolean(enableKey(edgeId), "edge1".equals(edgeId));
    }

    public void setEnabled(boolean enabled) {
        shared.edit().putBoolean(enableKey(edgeId), enabled).apply();
    }

    public Edge getEdge() {
        return realm.where(Edge.class).equalTo("edgeId", edgeId).findFirst();
    }

    public void update(Realm.Transaction transaction) {
        realm.executeTransaction(transaction);
    }

    public RealmResults<Collection> getCollections(String type) {
        return realm.where(Collection.class).equalTo("type", type).findAll();
    }

    /**
     * The panel manager names the latest pick of a set of this type (the second grid favourites and
     * the recent apps are not the edge page's to pick).
     */
    public void setPanelPick(Collection collection) {
        String panel = "quickAction_".equals(collection.getType()) ? "quick_action"
                : "circleFavorite_".equals(collection.getType()) ? "circle_favorite"
                : "gridFavorite_".equals(collection.getType()) ? "grid_favorite" : null;
        if (panel != null) shared.edit().putString("id_" + panel + "_panel", collection.getCollectionId()).apply();
    }

    /** The collection of this type that the edge opens, or null. */
    public Collection getEdgeCollection(String type) {
        for (Collection collection : getEdge().getCollections()) {
            if (type.equals(collection.getType())) return collection;
        }
        return null;
    }

    @Override
    public void clear() {
        realm.close();
    }
}
