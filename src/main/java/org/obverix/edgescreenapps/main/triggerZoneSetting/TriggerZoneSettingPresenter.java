/*
 * Fills the trigger zone dialog from the stored edge when the view attaches, and from an unsaved
 * default edge on Default. On OK it stores the seven values and then tells the view they are
 * saved. Default changes only what is shown; nothing is stored until OK.
 */
package org.obverix.edgescreenapps.main.triggerZoneSetting;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Edge;

public class TriggerZoneSettingPresenter extends BasePresenter<TriggerZoneSettingPresenter.View, TriggerZoneSettingModel> {

    public interface View extends PresenterView {
        void showValues(Edge edge);

        void saved();
    }

    public TriggerZoneSettingPresenter(TriggerZoneSettingModel model) {
        super(model);
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        view.showValues(model.getEdge());
    }

    public void defaultClick() {
        view.showValues(model.getDefaultEdge());
    }

    public void okClick(int position, int sensitive, int length, int width, int offset, int margin, int marginLandscape) {
        model.save(position, sensitive, length, width, offset, margin, marginLandscape);
        view.saved();
    }
}
