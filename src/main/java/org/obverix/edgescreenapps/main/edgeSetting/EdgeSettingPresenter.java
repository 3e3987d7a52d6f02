package org.obverix.edgescreenapps.main.edgeSetting;

import java.util.List;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;

/**
 * Each change to the edge is stored, shown, and followed by a restart of the edge service, which
 * reads it.
 */
public class EdgeSettingPresenter extends BasePresenter<EdgeSettingPresenter.View, EdgeSettingModel> {

    public interface View extends PresenterView {
        void showEdge(Edge edge, boolean enabled);

        void showProOnly();

        void restartService();
    }

    public EdgeSettingPresenter(EdgeSettingModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        show();
    }

    public Edge getEdge() {
        return model.getEdge();
    }

    public List<Collection> getCollections(String type) {
        return model.getCollections(type);
    }

    /** Edges 2 and 3 are pro: a free user cannot switch them on. */
    public void enableClick(boolean free) {
        boolean enabled = model.isEnabled();
        if (!enabled && free && !"edge1".equals(model.getEdgeId())) {
            view.showProOnly();
            return;
        }
        model.setEnabled(!enabled);
        changed();
    }

    public void setMode(int mode) {
        model.update(realm -> getEdge().setMode(mode));
        changed();
    }

    public void avoidKeyboardClick() {
        model.update(realm -> getEdge().setAvoidKeyboard(!getEdge().getAvoidKeyboard()));
        changed();
    }

    public void showGuideClick() {
        model.update(realm -> getEdge().setUseGuide(!getEdge().getUseGuide()));
        changed();
    }

    public void setGuideColor(int color) {
        model.update(realm -> getEdge().setGuideColor(color));
        changed();
    }

    /**
     * The edge opens this collection in place of its collection of the same type; null opens none.
     * The panel manager then names it, as the latest pick.
     */
    public void setCollection(String type, Collection collection) {
        model.update(realm -> {
            getEdge().getCollections().remove(model.getEdgeCollection(type));
            if (collection != null) getEdge().getCollections().add(collection);
        });
        if (collection != null) model.setPanelPick(collection);
        changed();
    }

    private void changed() {
        show();
        view.restartService();
    }

    /** Shows the edge as stored, which the panel manager or a deleted set may have changed. */
    public void show() {
        view.showEdge(model.getEdge(), model.isEnabled());
    }
}
