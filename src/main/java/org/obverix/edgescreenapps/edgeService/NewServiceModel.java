package org.obverix.edgescreenapps.edgeService;

import org.obverix.edgescreenapps.base.BaseModel;
import org.obverix.edgescreenapps.model.Edge;

/** The three edges and the scales the service draws with. */
public class NewServiceModel extends BaseModel {
    public final float mScale;
    public final float iconScale;
    public final String launcherPackageName;
    private final Edge edge1, edge2, edge3;

    public NewServiceModel(float mScale, float iconScale, String launcherPackageName, Edge edge1, Edge edge2, Edge edge3) {
        this.mScale = mScale;
        this.iconScale = iconScale;
        this.launcherPackageName = launcherPackageName;
        this.edge1 = edge1;
        this.edge2 = edge2;
        this.edge3 = edge3;
    }

    /** The edge whose view has this id: 11, 22 or 33. */
    public Edge getEdge(int edgeViewId) {
        return edgeViewId == 33 ? edge3 : edgeViewId == 22 ? edge2 : edge1;
    }

    @Override
    public void clear() {
    }
}
