/*
 * Shows the edge panels in a banner, lets the user pick which collection each of the four
 * configurable panels opens, and lets the user reorder the panels by dragging. On create it may
 * request calendar and storage or audio permissions. It then loads the per-panel on/off flags from
 * the MY_PREF_PANEL store, builds the banner entries through updateIdAndDescription, and builds
 * the drag list from a stored string of digits. A collection pick is saved to the separate store
 * returned by getSharedPref, copied onto Edge objects in Realm, and then the flags and banner are
 * reloaded. One Realm instance serves every query here; it is opened when the activity is
 * constructed and closed in onDestroy.
 */
package org.obverix.edgescreenapps.panelViewManager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.base.DragAndDropCallback;
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView;
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingView;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.panelViewManager.recycler.RecyclerBannerView;
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView;

public class RecyclerBannerActivity extends AppCompatActivity {

    @BindView(R.id.quick_actions_panel_description)
    TextView actionDescription;
    @BindView(R.id.circle_favorite_panel_description)
    TextView circleDescription;
    @BindView(R.id.grid_favorite_panel_description)
    TextView gridDescription;
    @BindView(R.id.grid_favorite_panel_description_2)
    TextView gridDescription2;
    @BindView(R.id.recycler_view_orderpanel)
    RecyclerView recyclerView;
    @BindView(R.id.switch_panel_left_switch)
    SwitchCompat turnPanelLeftSwitch;

    private RecyclerBannerView bannerView;
    private List<EdgeManager> managerList;
    /**
     * Parallel arrays of eight: index i in selectedList, tagEdgeList, managerList and the
     * EdgeOrderPanel ids all refer to the same panel, so the four must keep the same order.
     */
    private boolean[] selectedList = new boolean[8];
    private String[] tagEdgeList = new String[8];
    private Unbinder unbinder;
    /**
     * Obtained on the thread that constructs the activity and closed in onDestroy, so every query
     * and transaction here must run before then.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Assigned only in initTagAndSelected; initListPanel and reOrderPanel read it, so
     * initTagAndSelected has to run before them.
     */
    private SharedPreferences prefs;
    public static final String MY_PREF_PANEL = "MyPrefsPanel";

    /**
     * The panels in fixed id order 0 to 7, used as a lookup table by initListPanel.
     */
    private List<EdgeOrderPanel> orderPanelListCons;
    /**
     * The same panel objects in the user's stored order; it is handed to the adapter and reordered
     * in place on every move.
     */
    private List<EdgeOrderPanel> orderPanelListSave;
    private OrderPanelAdapter orderPanelAdapter;

    /**
     * The three processors are passed to DragAndDropCallback; only the move processor is
     * subscribed in this activity.
     */
    PublishProcessor<DragAndDropCallback.MoveData> moveItemSubject =
            PublishProcessor.create();

    PublishProcessor<DragAndDropCallback.DropData> dropItemSubject =
            PublishProcessor.create();

    PublishProcessor<DragAndDropCallback.Coord> currentlyDragSubject =
            PublishProcessor.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recyclerbanner_demo);

        unbinder = ButterKnife.bind(this);

        bannerView = findViewById(R.id.recycler_banner_view);

        // The check runs only on API 23 and up. From API 33 the audio media permission is checked
        // in place of external storage read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int audioPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    ? ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    : ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
            if (checkSelfPermission(Manifest.permission.READ_CALENDAR)
                    != PackageManager.PERMISSION_GRANTED
                    ||
                    audioPermission
                            != PackageManager.PERMISSION_GRANTED
            ) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.READ_EXTERNAL_STORAGE
                                    ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            1);
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CALENDAR,Manifest.permission.READ_EXTERNAL_STORAGE
                                    ,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ,Manifest.permission.READ_MEDIA_AUDIO    },
                            1);
                }
            }
        }

        // The order matters: initTagAndSelected sets prefs and selectedList, which
        // updateIdAndDescription and initRecycleOrder both read.
        initTagAndSelected();
        updateIdAndDescription();
        initRecycleOrder();

        // The left-panel flag lives in the getSharedPref store, not MY_PREF_PANEL, and is off when
        // never set.
        boolean turnPanelLeftOn = getSharedPref().getBoolean("turn_on_panel_left_key",false);
        turnPanelLeftSwitch.setChecked(turnPanelLeftOn);

        // Each move event does two things. It moves the row in the adapter's list and on screen,
        // then rewrites the persisted order string so the next launch restores the same order.
        moveItemSubject.subscribe(new Consumer<DragAndDropCallback.MoveData>() {
            @Override
            public void accept(DragAndDropCallback.MoveData moveData) throws Exception {
                // Removing before inserting shifts the rows between the two positions. For
                // example, rows A, B, C with from 0 and to 2 become B, C, A, which matches the
                // digit shift in reOrderPanel.
                orderPanelListSave.add(moveData.to, orderPanelListSave.remove(moveData.from));
                orderPanelAdapter.notifyItemMoved(moveData.from,moveData.to);
                // The stored string is re-read on each call, so a drag that sends several one-step
                // moves updates it step by step.
                RecyclerBannerActivity.this.reOrderPanel(moveData.from,moveData.to);
            }
        });
    }

    /**
     * Sets the fixed tag keys and reads each panel's on/off flag, with the tag as the preference
     * key. Renaming a tag loses that panel's stored flag.
     */
    public void initTagAndSelected(){
        tagEdgeList[0] = "APE";
        tagEdgeList[1] = "PPE";
        tagEdgeList[2] = "TAE";
        tagEdgeList[3] = "TAE_2";
        tagEdgeList[4] = "MUSIC";
        tagEdgeList[5] = "CACULATOR";
        tagEdgeList[6] = "CALENDAR";
        tagEdgeList[7] = "COMPASS";
        prefs = getSharedPreferences(MY_PREF_PANEL, MODE_PRIVATE);
        for(int i=0 ;i<8;i++){
            // With no stored value, indices 3, 4, 6 and 7 (second grid, music, calendar, compass)
            // start off and the others start on.
            if(i==3||i==4||i==6||i==7) selectedList[i] = prefs.getBoolean(tagEdgeList[i],false);
            else selectedList[i] = prefs.getBoolean(tagEdgeList[i],true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerView != null){
            bannerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null){
            bannerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding throws if unbind is called twice, so the reference is dropped after one
        // call.
        unbinder.unbind();
        unbinder = null;
        realm.close();
    }

    /**
     * Resolves the collection id of each configurable panel from stored preferences, falling back
     * to Utility.getIdCollectionDefault, and loads each Collection from Realm. It then builds each
     * panel's settings intent, shows the collection labels, and rebuilds managerList and the
     * banner. It runs on create and again after every collection pick.
     */
    public void updateIdAndDescription() {
        SharedPreferences appSharedPref = getSharedPref();
        String idCircleFavorite = appSharedPref
                .getString("id_circle_favorite_panel", Utility.getIdCollectionDefault("circleFavorite_"));
        String idQuickActions = appSharedPref
                .getString("id_quick_action_panel", Utility.getIdCollectionDefault("quickAction_"));
        String idGridFavorite = appSharedPref
                .getString("id_grid_favorite_panel", Utility.getIdCollectionDefault("gridFavorite_"));
        String idGridFavorite2 = appSharedPref
                .getString("id_grid_favorite_panel_2", Utility.getIdCollectionDefault("gridFavorite_"));
        // A set that is gone gives way to the first of its type, as in the edges and the service.
        Collection circleFavorite = Utility.getCollection(realm, idCircleFavorite);
        Collection quickActions = Utility.getCollection(realm, idQuickActions);
        Collection gridFavorite = Utility.getCollection(realm, idGridFavorite);
        Collection gridFavorite2 = Utility.getCollection(realm, idGridFavorite2);
        Intent circleFavoriteIntent =  CircleFavoriteSettingView.getIntent(this,circleFavorite.getCollectionId());
        Intent quickActionsIntent = QuickActionSettingView.getIntent(this,quickActions.getCollectionId());
        Intent gridFavoriteIntent =  GridFavoriteSettingView.getIntent(this,gridFavorite.getCollectionId());
        Intent gridFavoriteIntent2 =  GridFavoriteSettingView.getIntent(this,gridFavorite2.getCollectionId());
        //Update description
        circleDescription.setText(circleFavorite.getLabel());
        actionDescription.setText(quickActions.getLabel());
        gridDescription.setText(gridFavorite.getLabel());
        gridDescription2.setText(gridFavorite2.getLabel());


        // The MY_PREF_PANEL editor is passed to the banner together with the flags and the tag
        // keys.
        SharedPreferences sharedPref = getSharedPreferences(MY_PREF_PANEL, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.apply();

        // Entry i takes selectedList[i], so this order must follow tagEdgeList. The last four
        // panels carry no settings intent (null).
        managerList = new ArrayList<>();
        managerList
                .add(new EdgeManager(R.drawable.image_action,getString(R.string.name_panel_action),selectedList[0],quickActionsIntent));
        managerList
                .add(new EdgeManager(R.drawable.image_circle,getString(R.string.name_panel_circle),selectedList[1],circleFavoriteIntent));
        managerList
                .add(new EdgeManager(R.drawable.image_grid,getString(R.string.name_panel_grid),selectedList[2],gridFavoriteIntent));
        managerList
                .add(new EdgeManager(R.drawable.image_grid,getString(R.string.name_panel_grid_2),selectedList[3],gridFavoriteIntent2));
        managerList
                .add(new EdgeManager(R.drawable.image_music,getString(R.string.name_panel_music),selectedList[4],null));
        managerList
                .add(new EdgeManager(R.drawable.image_calculator,getString(R.string.name_panel_caculator),selectedList[5],null));
        managerList
                .add(new EdgeManager(R.drawable.image_planner,getString(R.string.name_panel_calendar),selectedList[6],null));
        managerList
                .add(new EdgeManager(R.drawable.compass_and_ruler_image,getString(R.string.name_panel_compass),selectedList[7],null));
        //Bind data and set style
        bannerView.bindData(managerList,editor,tagEdgeList);
        bannerView.setStyle(3,managerList,editor,tagEdgeList);
    }

    /*
     * Choose collection for view
     * */
    public void chooseCollection(final RealmResults<Collection> collectionList, final String typeCollection,
                                 final boolean isTwo) {
        // The labels are kept in result order. The dialog rows are added in the same order below,
        // so a row index maps straight to items[index] and to collectionList.get(index).
        final CharSequence[] items = new CharSequence[collectionList.size()];
        int iconID = 0;
        for (int i = 0; i < collectionList.size(); i++) {
            items[i] = collectionList.get(i).getLabel();
        }
        final MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item) {
                SharedPreferences sharedPref = getSharedPref();
                // The id saved is found by matching the picked label with findFirst, so when two
                // collections share a label the first match is stored. The label itself is saved
                // under a separate key.
                switch (typeCollection) {
                    case "circleFavorite_":
                        sharedPref
                                .edit()
                                .putString("id_circle_favorite_panel",
                                        collectionList.where()
                                                .equalTo("label", items[index].toString())
                                                .findFirst()
                                                .getCollectionId())
                                .apply();
                        sharedPref
                                .edit()
                                .putString("label_circle_favorite_panel", items[index].toString())
                                .apply();
                        break;
                    case "quickAction_":
                        sharedPref
                                .edit()
                                .putString("id_quick_action_panel",
                                        collectionList.where()
                                                .equalTo("label", items[index].toString())
                                                .findFirst()
                                                .getCollectionId())
                                .apply();
                        sharedPref
                                .edit()
                                .putString("label_quick_action_panel", items[index].toString())
                                .apply();
                        break;
                    case "gridFavorite_":
                        // isTwo only changes the grid case, which writes the keys of the second
                        // grid slot.
                        if (isTwo){
                            sharedPref
                                    .edit()
                                    .putString("id_grid_favorite_panel_2",
                                            collectionList.where()
                                                    .equalTo("label", items[index].toString())
                                                    .findFirst()
                                                    .getCollectionId())
                                    .apply();
                            sharedPref
                                    .edit()
                                    .putString("label_grid_favorite_2_panel", items[index].toString())
                                    .apply();
                        }
                        else {
                            sharedPref
                                    .edit()
                                    .putString("id_grid_favorite_panel",
                                            collectionList.where()
                                                    .equalTo("label", items[index].toString())
                                                    .findFirst()
                                                    .getCollectionId())
                                    .apply();
                            sharedPref
                                    .edit()
                                    .putString("label_grid_favorite_panel", items[index].toString())
                                    .apply();
                        }
                        break;
                    default:
                    break;
                }
                // The set picked becomes every edge's set of its type, as the edge page's pick
                // makes it one edge's; the latest pick is the one the service shows.
                if (!isTwo) setEdgesCollection(collectionList.get(index));
                // Flags and banner are reloaded so the new label and intent show at once.
                initTagAndSelected();
                updateIdAndDescription();
                dialog.dismiss();
            }
        });

        // The list icon follows the type; any other type leaves it at 0.
        switch (typeCollection) {
            case "quickAction_":
                iconID = R.drawable.ic_quick_actions_set;
                break;
            case "circleFavorite_":
                iconID = R.drawable.ic_circle_favorite_set;
                break;
            case "gridFavorite_":
                iconID = R.drawable.ic_grid_favorite_set;
                break;
            default:
            break;
        }

        for (Collection collection : collectionList) {
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content(collection.getLabel())
                    .icon(iconID)
                    .iconPaddingDp(4)
                    .backgroundColor(getResources().getColor(R.color.card_colors_background))
                    .build());
        }
        new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .backgroundColor(getResources().getColor(R.color.card_colors_background))
                .titleColor(getResources().getColor(R.color.text_color_one))
                .itemsColor(getResources().getColor(R.color.text_color_second))
                .show();
    }

    /** Each edge opens this collection in place of its collection of the same type. */
    private void setEdgesCollection(Collection collection) {
        // Runs in one Realm transaction. For example, an edge holding [quickA, gridB] with quickC
        // picked ends as [gridB, quickC]. An edge holding nothing of that type simply gains it.
        realm.executeTransaction(r -> {
            for (Edge edge : r.where(Edge.class).findAll()) {
                // Iterates over a copy because removing from the live list inside a for-each over
                // it would break the iteration.
                for (Collection held : new ArrayList<>(edge.getCollections())) {
                    if (collection.getType().equals(held.getType())) edge.getCollections().remove(held);
                }
                edge.getCollections().add(collection);
            }
        });
    }

    /*
     * The collections of a type.
     * */
    public RealmResults<Collection> getRealmCollection(String collectionType) {
        // Returns null for any type other than the three handled; each caller here passes one of
        // the three.
        RealmResults<Collection> collectionResults = null;
        switch (collectionType) {
            case "quickAction_":
                collectionResults = realm.where(Collection.class).equalTo("type", "quickAction_").findAll();
                break;
            case "gridFavorite_":
                collectionResults = realm.where(Collection.class).equalTo("type", "gridFavorite_").findAll();
                break;
            case "circleFavorite_":
                collectionResults = realm.where(Collection.class).equalTo("type", "circleFavorite_").findAll();
                break;
            default:
                break;
        }
        return collectionResults;
    }

    /**
     * Builds the fixed panel table, then the ordered list, then wires the adapter, a vertical
     * layout and the drag helper to the recycler. initListPanel must run after the table is
     * filled.
     */
    public void initRecycleOrder(){
        orderPanelListCons = new ArrayList<>();
        orderPanelListCons
                .add(new EdgeOrderPanel(0,getString(R.string.name_panel_action),"APE"));
        orderPanelListCons
                .add(new EdgeOrderPanel(1,getString(R.string.name_panel_circle),"PPE"));
        orderPanelListCons
                .add(new EdgeOrderPanel(2,getString(R.string.name_panel_grid),"TAE"));
        orderPanelListCons
                .add(new EdgeOrderPanel(3,getString(R.string.name_panel_grid_2),"TAE_2"));
        orderPanelListCons
                .add(new EdgeOrderPanel(4,getString(R.string.name_panel_music),"MUSIC"));
        orderPanelListCons
                .add(new EdgeOrderPanel(5,getString(R.string.name_panel_caculator),"CACULATOR"));
        orderPanelListCons
                .add(new EdgeOrderPanel(6,getString(R.string.name_panel_calendar),"CALENDAR"));
        orderPanelListCons
                .add(new EdgeOrderPanel(7,getString(R.string.name_panel_compass),"COMPASS"));
        initListPanel();
        orderPanelAdapter = new OrderPanelAdapter(this,orderPanelListSave);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderPanelAdapter);
        // The drag callback publishes into the processors, and the move subscription in onCreate
        // applies each move.
        new ItemTouchHelper(new DragAndDropCallback(moveItemSubject,dropItemSubject,currentlyDragSubject)).attachToRecyclerView(recyclerView);
    }

    public void initListPanel(){
        // The string must hold eight digits from 0 to 7, and digit i is the id of the panel shown
        // at row i. For example, "10234567" puts the circle panel first and the action panel
        // second.
        String orderString = prefs.getString("order_panel_view_key","01234567");
        orderPanelListSave = new ArrayList<>();
        for(int i=0; i<8; i++){
            int position = Integer.parseInt(Objects.requireNonNull(orderString).substring(i,i+1));
            orderPanelListSave.add(orderPanelListCons.get(position));
        }
    }

    /**
     * The digit at fromPosition of the stored order string moves to toPosition, as the row moved in
     * the list. For example, "01234567" with from=0 and to=2 gives "12034567". Equal positions
     * change nothing.
     */
    public void reOrderPanel(int fromPosition, int toPosition){
        // Reads the current order from preferences rather than from orderPanelListSave, so the two
        // stay in step only while every move goes through here.
        StringBuilder order = new StringBuilder(Objects.requireNonNull(prefs.getString("order_panel_view_key","01234567")));
        char moved = order.charAt(fromPosition);
        order.deleteCharAt(fromPosition).insert(toPosition, moved);
        prefs.edit().putString("order_panel_view_key",order.toString()).apply();
    }

    public SharedPreferences getSharedPref(){
        // A second named store, holding the chosen collection ids and labels and the left-panel
        // flag.
        return getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE);
    }

    /**
     * Each of the four click handlers opens the picker for one panel type. Only the second grid
     * slot passes isTwo as true.
     */
    @OnClick(R.id.quick_actions_panel)
    void setQuickAction() {
        chooseCollection(getRealmCollection("quickAction_"), "quickAction_",false);
    }
    @OnClick(R.id.circle_favorite_panel)
    void setCircleFavorite() {
        chooseCollection(getRealmCollection("circleFavorite_"), "circleFavorite_",false);
    }

    @OnClick(R.id.grid_favorite_panel)
    void setGridFavorite() {
        chooseCollection(getRealmCollection("gridFavorite_"), "gridFavorite_",false);
    }

    @OnClick(R.id.grid_favorite_panel_2)
    void setGridFavorite2() {
        chooseCollection(getRealmCollection("gridFavorite_"), "gridFavorite_",true);
    }

    @OnClick(R.id.switch_panel_left)
    void setTurnLeftPanel() {
        SharedPreferences sharedPref = getSharedPref();
        // Toggles the stored value rather than the switch's own state, then sets the switch to
        // match and restarts the service through Utility.restartService.
        boolean turnLeft = sharedPref.getBoolean("turn_on_panel_left_key",false);
        sharedPref
                .edit()
                .putBoolean("turn_on_panel_left_key",!turnLeft)
                .apply();
        turnPanelLeftSwitch.setChecked(!turnLeft);
        Utility.restartService(this);
    }
}
