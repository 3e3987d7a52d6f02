package org.obverix.edgescreenapps.edgeService;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.realm.Case;
import io.realm.Realm;

import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.BasePresenter;
import org.obverix.edgescreenapps.base.PresenterView;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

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

        void startItem(Intent intent);

        void openFolder(Slot slot);

        void closePanels();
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

    public void finishSection() {
        view.finishSection();
    }

    public void startItemExpansion(Item item) {
        triggered();
        runItem(item);
    }

    /** A tap on a slot of a panel: a folder opens, an item runs and the panels close unless they stay. */
    public void onSlotClick(Slot slot, Item item, boolean stay) {
        if (shared.getBoolean("haptic_on_icon", false)) view.vibrate();
        if ("folder_".equals(slot.getType())) {
            view.openFolder(slot);
        } else if (item != null) {
            if (!stay) view.closePanels();
            runItem(item);
        }
    }

    /** An app starts, a contact runs the contact action, a shortcut fires, a link opens, an action runs. */
    void runItem(Item item) {
        switch (item.getType()) {
            case "action_":
            case "action_expansion_":
                view.runAction(item.getAction());
                break;
            case "app_":
                view.startItem(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(item.getPackageName(), item.getActivityName()));
                break;
            case "contact_":
                Uri tel = Uri.parse("tel:" + item.getNumber());
                int contactAction = shared.getInt("contact_action", 0);
                view.startItem(contactAction == 1 ? new Intent(Intent.ACTION_CALL, tel)
                        : contactAction == 2 ? new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getNumber()))
                        : Intent.createChooser(new Intent(Intent.ACTION_DIAL, tel), item.getLabel()).putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getNumber()))}));
                break;
            case "shortcut_":
                try {
                    view.startItem(Intent.parseUri(item.getIntent(), 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "link_web":
                view.startItem(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getAddressWeb())));
                break;
        }
    }

    private static final String[] PANEL_TAGS = {"APE", "PPE", "TAE", "TAE_2", "MUSIC", "CACULATOR", "CALENDAR", "COMPASS"};

    /**
     * The panels the edge shows, in the panel manager's order: in circle mode the quick actions and
     * circle favourites, in grid mode the grid favourites, each the edge's own of that type (which
     * the edge page or the panel manager picked last), and the second grid favourites the manager
     * picked; in both modes the music, calculator, calendar and compass panels (by their tags);
     * then in circle mode the edge's recent apps. A panel the manager switched off is left out;
     * home tells whether the launcher is in front.
     */
    public List<Object> panelCollections(Edge edge, SharedPreferences panelPrefs, boolean home) {
        boolean grid = edge.getMode() == Edge.MODE_GRID;
        List<Object> panels = new ArrayList<>();
        for (char position : panelPrefs.getString("order_panel_view_key", "01234567").toCharArray()) {
            int index = position - '0';
            if (!panelPrefs.getBoolean(PANEL_TAGS[index], index != 3 && index != 4 && index != 6 && index != 7)) continue;
            if (index == 0 && !grid) addCollection(panels, edge, "quickAction_");
            if (index == 1 && !grid) addCollection(panels, edge, "circleFavorite_");
            if (index == 2 && grid) addCollection(panels, edge, "gridFavorite_");
            if (index == 3 && grid) {
                Collection second = getCollection(shared.getString("id_grid_favorite_panel_2", Utility.getIdCollectionDefault("gridFavorite_")));
                if (second != null) panels.add(second);
            }
            if (index > 3) panels.add(PANEL_TAGS[index]);
        }
        if (!grid) addCollection(panels, edge, "recent_");
        quickActionOptions(panels, home);
        return panels;
    }

    /**
     * Quick actions show only where their visibility option says (always, on the home screen, in
     * apps); where they show, the circle favourites they combine with stand beside them instead of
     * the edge's own, or none where they show alone.
     */
    private void quickActionOptions(List<Object> panels, boolean home) {
        for (Object panel : new ArrayList<>(panels)) {
            if (!(panel instanceof Collection) || !"quickAction_".equals(((Collection) panel).getType())) continue;
            Collection quick = (Collection) panel;
            if (quick.getVisibilityOption() == 1 && !home || quick.getVisibilityOption() == 2 && home) {
                panels.remove(quick);
                continue;
            }
            Collection combined = getCollection(quick.getCombineCollectionId());
            for (int i = panels.size() - 1; i >= 0; i--) {
                if (!(panels.get(i) instanceof Collection) || !"circleFavorite_".equals(((Collection) panels.get(i)).getType())) continue;
                if (quick.getShowQuickActionOnly()) panels.remove(i);
                else if (combined != null) panels.set(i, combined);
            }
        }
    }

    private void addCollection(List<Object> collections, Edge edge, String type) {
        for (Collection collection : edge.getCollections()) {
            if (type.equals(collection.getType())) collections.add(collection);
        }
    }

    /** The app item of a package, for the recent panel. */
    public Item getApp(String packageName) {
        return Realm.getDefaultInstance().where(Item.class).equalTo("type", "app_").equalTo("packageName", packageName).findFirst();
    }

    public List<Item> searchApps(String text) {
        return Realm.getDefaultInstance().where(Item.class).equalTo("type", "app_").contains("label", text, Case.INSENSITIVE).sort("label").findAll();
    }

    /** The collection with this id, or where it is gone the first of its type. */
    public Collection getCollection(String collectionId) {
        return Utility.getCollection(Realm.getDefaultInstance(), collectionId);
    }
}
