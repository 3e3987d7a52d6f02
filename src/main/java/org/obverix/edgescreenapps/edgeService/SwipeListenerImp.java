package org.obverix.edgescreenapps.edgeService;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;

/**
 * Maps each gesture to an action label stored in SharedPreferences under "activate_*" keys. When a
 * key is unset, a string resource supplies the default label.
 */
public class SwipeListenerImp extends SwipeListener {
    private final NewServiceView newServiceView;
    private int idClick;
    private MotionEvent lastEvent = null;
    String currentEdge;
    public static final String SHORTCUTS_PREFIX = "Shortcuts/";
    private final boolean moveButton;
    private final int touchSlop;
    private Runnable hold = () -> { };
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    public SwipeListenerImp(NewServiceView newServiceView, int idClick) {
        super(newServiceView);
        this.newServiceView = newServiceView;
        this.idClick = idClick;
        // The move button is read when the service starts, as the window's look is.
        moveButton = newServiceView.sharedPreferences.getBoolean("activate_mode_move_button", false);
        touchSlop = ViewConfiguration.get(newServiceView).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The id is taken from whichever view was touched, so actions always refer to the edge
        // touched last.
        idClick = v.getId();
        /* Check current edge */
        setCurrentEdge(idClick);
        /* Assign event */
        this.lastEvent = event;
        // lastEvent is stored and the presenter is notified on every touch event, before the
        // detector runs, so callbacks see the triggering event.
        newServiceView.presenter.setAutoTransparent();
        if (moveButton) return onTouchMoveButton(v, event);
        SharedPreferences shared = newServiceView.sharedPreferences;
        // The seven gestures run their actions on the edges the expansion edge is on for.
        if (shared.getBoolean("activate_expansion_edge", false) && shared.getBoolean("activate_ex_edge" + idClick / 11, true)) {
            return super.onTouch(v, event);
        }
        float x = newServiceView.getXCord(event), y = newServiceView.getYCord(event);
        int action = event.getActionMasked();
        if (shared.getBoolean("activate_touch_hold", false)) {
            // Touch and hold: the edge opens after the hold time, unless let go before.
            if (action == MotionEvent.ACTION_DOWN) {
                hold = () -> newServiceView.presenter.onActionDown(x, y, idClick);
                newServiceView.handler.postDelayed(hold, newServiceView.holdTime);
            } else if (action != MotionEvent.ACTION_MOVE) {
                newServiceView.handler.removeCallbacks(hold);
            }
        } else if (shared.getBoolean("activace_edge_swipe_key", false)) {
            // Swipe: the edge opens once the finger has moved from it into the screen.
            boolean left = newServiceView.presenter.getEdge(idClick).getPosition() == Edge.POSITION_LEFT;
            if (action == MotionEvent.ACTION_DOWN) {
                downX = x;
                moved = false;
            } else if (action == MotionEvent.ACTION_MOVE && !moved && (left ? x - downX : downX - x) > touchSlop) {
                moved = true;
                newServiceView.presenter.onActionDown(x, y, idClick);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            // Otherwise the edge opens as soon as it is touched.
            newServiceView.presenter.onActionDown(x, y, idClick);
        }
        return true;
    }

    /**
     * The move button follows the finger; a tap opens its edge, and where more settings says so the
     * button goes back to the side of the screen it is nearer once let go.
     */
    private boolean onTouchMoveButton(View v, MotionEvent event) {
        WindowManager.LayoutParams para = (WindowManager.LayoutParams) v.getLayoutParams();
        // The x of a button on the right edge counts from the right side of the screen.
        int direction = newServiceView.presenter.getEdge(idClick).getPosition() == Edge.POSITION_LEFT ? 1 : -1;
        float x = newServiceView.getXCord(event), y = newServiceView.getYCord(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                startX = para.x;
                startY = para.y;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (moved) {
                    para.x = startX + direction * (int) (x - downX);
                    para.y = startY + (int) (y - downY);
                    newServiceView.windowManager.updateViewLayout(v, para);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    newServiceView.presenter.onActionDown(x, y, idClick);
                } else if (newServiceView.sharedPreferences.getBoolean("auto_move_to_edge_screen", false)) {
                    int screenWidth = newServiceView.getResources().getDisplayMetrics().widthPixels;
                    para.x = para.x + para.width / 2 > screenWidth / 2 ? screenWidth - para.width : 0;
                    newServiceView.windowManager.updateViewLayout(v, para);
                }
                break;
        }
        return true;
    }

    @Override
    public void onSwipeLeftEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_left", newServiceView.getString(R.string.setting_shortcut_volume)), lastEvent);
    }

    @Override
    public void onSwipeRightEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_right", newServiceView.getString(R.string.setting_shortcut_contact)), lastEvent);
    }

    @Override
    public void onSwipeTopEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_up", newServiceView.getString(R.string.setting_shortcut_search_shortcuts)), lastEvent);
    }

    @Override
    public void onSwipeBottomEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_swipe_down", newServiceView.getString(R.string.setting_shortcut_remove_edge)), lastEvent);
    }

    @Override
    public void onSingleTapConfirmEdge(MotionEvent e) {
        // Uses the event the detector passes in rather than the stored lastEvent.
        startAction(newServiceView.sharedPreferences.getString("activate_single_click", newServiceView.getString(R.string.setting_shortcut_activate_edge)), e);
    }


    @Override
    public boolean onDoubleTapEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_double_click", newServiceView.getString(R.string.setting_shortcut_home)), lastEvent);
        return true;
    }


    @Override
    public void onLongPressEdge() {
        startAction(newServiceView.sharedPreferences.getString("activate_long_press", newServiceView.getString(R.string.setting_shortcut_recent)), lastEvent);
    }

    /**
     * A null action does nothing. Labels containing "Shortcuts/" open a collection, and any other
     * label is resolved to an action number and wrapped in an Item of type "action_".
     */
    public void startAction(String action, MotionEvent event) {
        if (action != null) {
            if (action.contains(SHORTCUTS_PREFIX)) {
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
                    case Utility.ACTION_NONE:
                        // Nothing to do for this action.
                        break;
                    // Only records the touch position, and only when an event exists. Exceptions
                    // are printed and ignored.
                    case Utility.ACTION_ACTIVATE_EDGE:
                        if (event != null) {
                            try {
                                newServiceView.presenter.onActionDown(newServiceView.getXCord(event), newServiceView.getYCord(event), idClick);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Reports the position, hides the clock and calls finishSection, all
                    // before the item expands.
                    case Utility.ACTION_SEARCH_SHORTCUTS:
                        newServiceView.presenter.onActionDown(newServiceView.getXCord(event), newServiceView.getYCord(event), idClick);
                        newServiceView.hideClock();
                        newServiceView.presenter.finishSection();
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
    private void setCurrentEdge(int edgeViewId) {
        // Ids 11, 22 and 33 select edge1, edge2 and edge3. Any other id leaves currentEdge
        // unchanged, which is null before the first match.
        switch (edgeViewId) {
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
