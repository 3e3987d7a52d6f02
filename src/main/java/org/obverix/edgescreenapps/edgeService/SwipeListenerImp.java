package org.obverix.edgescreenapps.edgeService;

import android.view.MotionEvent;
import android.view.View;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.model.Item;

/**
 * Maps each gesture to an action label stored in SharedPreferences under "activate_*" keys. When a
 * key is unset, a string resource supplies the default label.
 */
public class SwipeListenerImp extends SwipeListener {
    private final NewServiceView newServiceView;
    private int idClick;
    private MotionEvent eventIt = null;
    String currentEdge;
    public static final String CHARACTER_VALUE = "Shortcuts/";

    public SwipeListenerImp(NewServiceView newServiceView, int idClick) {
        super(newServiceView);
        this.newServiceView = newServiceView;
        this.idClick = idClick;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The id is taken from whichever view was touched, so actions always refer to the edge
        // touched last.
        idClick = v.getId();
        /* Check current edge */
        setCurrentEdge(idClick);
        /* Assign event */
        this.eventIt = event;
        // eventIt is stored and the presenter is notified on every touch event, before the
        // detector runs, so callbacks see the triggering event.
        newServiceView.presenter.setAutoTransparent();
        return super.onTouch(v, event);
    }

    @Override
    public void onSwipeLeftEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_left", newServiceView.getString(R.string.setting_shortcut_volume)), eventIt);
    }

    @Override
    public void onSwipeRightEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_right", newServiceView.getString(R.string.setting_shortcut_contact)), eventIt);
    }

    @Override
    public void onSwipeTopEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_up", newServiceView.getString(R.string.setting_shortcut_search_shortcuts)), eventIt);
    }

    @Override
    public void onSwipeBottomEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_down", newServiceView.getString(R.string.setting_shortcut_remove_edge)), eventIt);
    }

    @Override
    public void onSingleTapConfirmEdge(MotionEvent e) {
        // Uses the event the detector passes in rather than the stored eventIt.
        startAction(newServiceView.sharedPreferences.getString("activate_single_click", newServiceView.getString(R.string.setting_shortcut_activate_edge)), e);
    }


    @Override
    public boolean onDoubleTapEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_double_click", newServiceView.getString(R.string.setting_shortcut_home)), eventIt);
        return true;
    }


    @Override
    public void onLongPressEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_long_press", newServiceView.getString(R.string.setting_shortcut_recent)), eventIt);
    }

    /**
     * A null action does nothing. Labels containing "Shortcuts/" open a collection, and any other
     * label is resolved to an action number and wrapped in an Item of type "action_".
     */
    public void startAction(String action, MotionEvent event) {
        if (action != null) {
            if (action.contains(CHARACTER_VALUE)) {
                // The text after the first '/' names the collection to show.
                try {
                    // showWhat is set before the position is reported and the collection is shown.
                    setShowWhat();
                    newServiceView.presenter.onActionDown(newServiceView.getXCord(event), newServiceView.getYCord(event), idClick);
                    // For example, "Shortcuts/Work" yields "Work".
                    String collection = action.substring(action.indexOf("/") + 1);
                    newServiceView.presenter.showCollectionInstant(collection);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                int actionFromLabel = Utility.getActionFromLabel(newServiceView, action);
                Item item = new Item();
                item.setType("action_");
                item.setAction(actionFromLabel);
                switch (actionFromLabel) {
                    case 31:
                        // Nothing to do for this action.
                        break;
                    // Only records the touch position, and only when an event exists. Exceptions
                    // are printed and ignored.
                    case 30:
                        if (event != null) {
                            try {
                                newServiceView.presenter.onActionDown(newServiceView.getXCord(event), newServiceView.getYCord(event), idClick);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Reports the position, hides the clock and calls setFinishSectionSJ, all
                    // before the item expands.
                    case 7:
                        newServiceView.presenter.onActionDown(newServiceView.getXCord(event), newServiceView.getYCord(event), idClick);
                        newServiceView.hideClock();
                        newServiceView.presenter.setFinishSectionSJ();
                        newServiceView.presenter.startItemExpansion(item);
                        break;
                    // Expands the item without reporting a touch position.
                    default:
                        newServiceView.presenter.startItemExpansion(item);
                        break;
                }

            }
        }
    }

    /* Get Current Edge */
    private String getEdge(String edge) {
        // Returns the same name for the three known edges and null for anything else.
        switch (edge) {
            case "edge1":
                return "edge1";
            case "edge2":
                return "edge2";
            case "edge3":
                return "edge3";
            default:
                return null;
        }
    }

    /* Set Current Edge */
    private void setCurrentEdge(int setCurrentEdge) {
        // Ids 11, 22 and 33 select edge1, edge2 and edge3. Any other id leaves currentEdge
        // unchanged, which is null before the first match.
        switch (setCurrentEdge) {
            case 11:
                currentEdge = getEdge("edge1");
                break;
            case 22:
                currentEdge = getEdge("edge2");
                break;
            case 33:
                currentEdge = getEdge("edge3");
                break;
            default:
                break;
        }
    }

    public void setShowWhat() {
        newServiceView.presenter.currentShowing.showWhat = 2;
    }
}
