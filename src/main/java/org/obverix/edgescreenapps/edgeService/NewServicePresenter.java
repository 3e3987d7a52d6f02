package org.obverix.edgescreenapps.edgeService;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;

/**
 * What a touch on an edge does: it opens the edge, shows a collection at once, or runs an item.
 */
public class NewServicePresenter extends BasePresenter<NewServicePresenter.View, NewServiceModel> {

    public interface View extends PresenterView {
        void setEdgesAlpha(float alpha);

        void vibrate();

        void openEdge(Edge edge, float x, float y);

        void showCollection(String collectionId);

        void finishSection();

        void runAction(int action);
    }

    /** What is open: 0 nothing, 1 the edge's panels, 2 one collection shown at once. */
    public static class CurrentShowing {
        public int showWhat;
        public Edge edge;
    }

    public final CurrentShowing currentShowing = new CurrentShowing();
    private final SharedPreferences shared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fade;

    public NewServicePresenter(NewServiceModel model, SharedPreferences shared) {
        super(model);
        this.shared = shared;
        fade = () -> view.setEdgesAlpha(shared.getFloat("opacity_key", 0.2f));
    }

    @Override
    public void onViewAttach(View view) {
        super.onViewAttach(view);
        if (shared.getBoolean("auto_tranparent_edge", false)) fade.run();
    }

    @Override
    public void onViewDetach() {
        handler.removeCallbacksAndMessages(null);
        super.onViewDetach();
    }

    public Edge getEdge(int edgeViewId) {
        return model.getEdge(edgeViewId);
    }

    /** With auto transparency an edge shows fully while touched and fades after the opacity delay. */
    public void setAutoTransparent() {
        if (!shared.getBoolean("auto_tranparent_edge", false)) return;
        view.setEdgesAlpha(1f);
        handler.removeCallbacks(fade);
        handler.postDelayed(fade, shared.getInt("opacity_time_key", 3000));
    }

    private void triggered() {
        if (!shared.getBoolean("disable_haptic", true)) view.vibrate();
    }

    /** The edge with this view id was opened at (x, y). */
    public void onActionDown(float x, float y, int edgeId) {
        triggered();
        currentShowing.edge = model.getEdge(edgeId);
        if (currentShowing.showWhat != 2) {
            currentShowing.showWhat = 1;
            view.openEdge(currentShowing.edge, x, y);
        }
    }

    public void showCollectionInstant(String collectionId) {
        view.showCollection(collectionId);
    }

    public void setFinishSectionSJ() {
        view.finishSection();
    }

    public void startItemExpansion(Item item) {
        triggered();
        runItem(item);
    }

    void runItem(Item item) {
        if ("action_".equals(item.getType())) view.runAction(item.getAction());
    }
}
