/*
 * Runs the edges as overlay windows and draws everything they open, as the presenter's view.
 * onCreate injects views and settings, adds each edge that is on with a SwipeListenerImp, and
 * attaches the presenter. Opening goes through openEdge or showCollection into showPanels, which
 * fills backgroundView with the clock, the indicator, the panels and the circles, then adds it as
 * a window. closePanels removes it and stops the hold timer, clock tick and compass. updateEdges
 * recomputes the edges' visibility from the removed, black-list, full-screen and landscape state
 * each time one of them changes; onAppInFront feeds it through the static field.
 */
package org.obverix.edgescreenapps.edgeService;

import android.accessibilityservice.AccessibilityService;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import io.realm.RealmList;

import org.xmlpull.v1.XmlPullParser;

import org.obverix.edgescreenapps.Cons;
import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.dagger.DaggerNewServiceComponent;
import org.obverix.edgescreenapps.dagger.NewServiceModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.dialogActivity.AudioDialogActivity;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;
import org.obverix.edgescreenapps.qrCodeScanner.QrCodeDialodActivity;
import org.obverix.edgescreenapps.service.RecordDialogActivity;
import org.obverix.edgescreenapps.service.RemoveEdgeDialogActivity;

/**
 * The edge service: each edge that is on is an overlay window whose touches SwipeListenerImp turns
 * into the actions chosen for its gestures.
 */
public class NewServiceView extends Service implements NewServicePresenter.View {
    /** The running service, for the accessibility service to tell it which app is in front. */
    static NewServiceView running;

    /**
     * May be null when no icon pack is chosen; packIcon checks it before use.
     */
    @Inject IconPackManager.IconPack iconPack;
    @Inject @Named("grid_params") WindowManager.LayoutParams gridParams;
    @Inject @Named("clockParentsView") FrameLayout backgroundView;
    @Inject @Named("edge_1_view") View edge1View;
    @Inject @Named("edge_2_view") View edge2View;
    @Inject @Named("edge_3_view") View edge3View;
    @Inject @Named("launcher_packagename") String launcherPackageName;
    /**
     * May be null, and onAppInFront checks it; an app counts as excluded when any item here has
     * its package name.
     */
    @Inject @Named("excludeSet") RealmList<Item> excludeSet;
    @Inject @Named("edge1Para") WindowManager.LayoutParams edge1Para;
    @Inject @Named("edge2Para") WindowManager.LayoutParams edge2Para;
    @Inject @Named("edge3Para") WindowManager.LayoutParams edge3Para;
    @Inject WindowManager windowManager;
    @Inject @Named("m_scale") float mScale;
    /**
     * Milliseconds a finger must rest on an app slot before its app info opens.
     */
    @Inject @Named("holdTime") int holdTime;
    @Inject @Named("open_folder_delay") boolean openFolderDelay;
    @Inject @Named("icon_scale") float iconScale;
    @Inject @Named("animationTime") int animationTime;
    @Inject @Named("sizeIndicatetextName") int sizeIndicateText;
    @Inject @Named("useAnimation") boolean useAnimation;
    @Inject @Named("useTransition") boolean useTransition;
    @Inject @Named("background_color") int backgroundColor;
    @Inject @Named("background_clock") int backgroundClock;
    @Inject @Named("background_panel") int backgroundColorPanel;
    @Inject @Named("background_search") int backgroundSearchColor;
    @Inject @Named("background_bar_panel") int backgroundBarColorPanel;
    @Inject @Named("size_clock") int setSizeClock;
    @Inject @Named("org.obverix.edgescreenapps.shared") SharedPreferences sharedPreferences;
    @Inject NewServicePresenter presenter;

    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the edges that were on at creation, in order 1, 2, 3. These are exactly the windows
     * onDestroy removes.
     */
    private final List<View> edges = new ArrayList<>();
    private boolean removed, excludedInFront, fullScreen;
    /**
     * Uptime in milliseconds when the edges were removed, the base for the restore time.
     */
    private long removedAt;
    /**
     * Package names, most recent first, each listed once; recent slots read from its start.
     */
    private final List<String> recentApps = new ArrayList<>();
    /**
     * All null while nothing is shown; showSearch and the delayed folder check content before
     * adding to it.
     */
    private LinearLayout content, clock, folder;
    private TextView indicator;
    /**
     * Built once on first use: component string to drawable name, read from the pack's appfilter.
     */
    private Map<String, String> packIcons;
    /**
     * Starts as a no-op, so closePanels can remove it before any clock has existed.
     */
    private Runnable tick = () -> { };
    private ExtraPanels extraPanels;
    /**
     * Raw screen coordinates of the touch that opened the edge, and the circles' centre after
     * clamping it to the screen.
     */
    private float touchX, touchY, centreX, centreY;
    private String appInFront;
    /** The radius in dp of the circle the circle favourites stand on. */
    private static final int CIRCLE_RADIUS = 80;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes first because addEdge and everything after it read the injected fields.
        DaggerNewServiceComponent.builder().appModule(new AppModule(this)).newServiceModule(new NewServiceModule(this)).build().inject(this);
        addEdge(edge1View, edge1Para, true);
        addEdge(edge2View, edge2Para, false);
        addEdge(edge3View, edge3Para, false);
        // Attach after the edges are added, since attaching may set their alpha right away.
        presenter.onViewAttach(this);
        sharedPreferences.registerOnSharedPreferenceChangeListener(removeTimePicked);
        running = this;
        updateEdges();
    }

    /** An edge that is on ("edge_N_on") goes on the screen, with its gestures. */
    private void addEdge(View view, WindowManager.LayoutParams para, boolean onAtFirst) {
        // View ids 11, 22 and 33 divided by 11 give 1, 2 and 3, so the key reads "edge_1_on" and
        // so on. Only edge 1 is on when nothing is stored.
        if (!sharedPreferences.getBoolean("edge_" + view.getId() / 11 + "_on", onAtFirst)) return;
        view.setOnTouchListener(new SwipeListenerImp(this, view.getId()));
        view.setOnSystemUiVisibilityChangeListener(visibility -> {
            // Full screen is tracked from the system UI flags; updateEdges applies it only where
            // its setting is on.
            fullScreen = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
            updateEdges();
        });
        windowManager.addView(view, para);
        edges.add(view);
    }

    /**
     * The edges stay out of the way while removed for a while, while an app of the black list is in
     * front, in full screen and in landscape where more settings says so.
     */
    private void updateEdges() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // && binds tighter than ||, so full screen hides the edges only with
        // "disable_in_fullscreen" on, while removed and excludedInFront hide them on their own.
        boolean hidden = removed || excludedInFront || fullScreen && sharedPreferences.getBoolean("disable_in_fullscreen", false);
        for (View edge : edges) {
            // In landscape with the global setting on, an edge hides unless its own key is false,
            // since that key defaults to true.
            boolean hiddenInLandscape = landscape && sharedPreferences.getBoolean("disable_in_lanscape", false)
                    && sharedPreferences.getBoolean("disable_landscape_edge" + edge.getId() / 11 + "_key", true);
            edge.setVisibility(hidden || hiddenInLandscape ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        for (View view : edges) {
            Edge edge = presenter.getEdge(view.getId());
            WindowManager.LayoutParams para = (WindowManager.LayoutParams) view.getLayoutParams();
            // Each edge's offset switches between its landscape and portrait margin, scaled from
            // dp to pixels.
            para.x = (int) ((landscape ? edge.getMarginLandscape() : edge.getMargin()) * mScale);
            windowManager.updateViewLayout(view, para);
        }
        updateEdges();
    }

    /** The accessibility service saw this app come to the front; only an app the app lists takes a recent slot. */
    void onAppInFront(String packageName) {
        appInFront = packageName;
        // Neither this app nor the launcher takes a recent slot, and an app needs an app item in
        // the database. Moving to the front: [A, B, C] with B in front becomes [B, A, C].
        if (!packageName.equals(getPackageName()) && !packageName.equals(launcherPackageName) && presenter.getApp(packageName) != null) {
            recentApps.remove(packageName);
            recentApps.add(0, packageName);
        }
        boolean excluded = false;
        if (excludeSet != null) {
            // Every black-list item is checked, and one match is enough.
            for (Item item : excludeSet) excluded |= packageName.equals(item.getPackageName());
        }
        excludedInFront = excluded;
        updateEdges();
    }

    @Override
    public void onDestroy() {
        // running is cleared first so the accessibility service stops calling in. Pending
        // callbacks go before the presenter detaches; the panels window goes before the edge
        // windows.
        running = null;
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(removeTimePicked);
        handler.removeCallbacksAndMessages(null);
        presenter.onViewDetach();
        closePanels();
        for (View edge : edges) windowManager.removeView(edge);
        super.onDestroy();
    }

    public float getXCord(MotionEvent event) {
        // Raw coordinates are screen-absolute, unlike event coordinates local to the small edge
        // window, so they place the full-screen panels and circles.
        return event.getRawX();
    }

    public float getYCord(MotionEvent event) {
        return event.getRawY();
    }

    public void hideClock() {
        if (clock != null) clock.setVisibility(View.GONE);
    }

    @Override
    public void setEdgesAlpha(float alpha) {
        for (View edge : edges) edge.setAlpha(alpha);
    }

    @Override
    public void vibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(sharedPreferences.getInt("vibration_duration", 15));
    }

    @Override
    public void openEdge(Edge edge, float x, float y) {
        touchX = x;
        touchY = y;
        // home is true only when the launcher was last reported in front; an app never reported
        // gives null, which is not equal.
        showPanels(presenter.panelCollections(edge, getSharedPreferences("MyPrefsPanel", MODE_PRIVATE), launcherPackageName.equals(appInFront)),
                edge.getMode() == Edge.MODE_CIRCLE);
    }

    @Override
    public void showCollection(String collectionId) {
        Collection collection = presenter.getCollection(collectionId);
        // A collection id with nothing behind it closes the panels instead of showing an empty
        // screen.
        if (collection != null) showPanels(Collections.singletonList(collection), false);
        else closePanels();
    }

    /** The opening animation ends at once. */
    @Override
    public void finishSection() {
        // Cancelling the animations and setting their end values at once makes the panels appear
        // fully, with no fade or slide.
        backgroundView.animate().cancel();
        backgroundView.setAlpha(1f);
        if (content != null) content.animate().cancel();
        if (content != null) content.setTranslationX(0);
    }

    /**
     * Over the background colour: the clock with its date and battery bar, the indicator, then a
     * panel for each collection or extra panel's tag, on the side the panel manager says; a tap
     * outside closes them unless switched off, and they close after the display hold time. In
     * circle mode the circle favourites and quick actions stand around the touch point instead.
     */
    private void showPanels(List<?> panels, boolean circle) {
        // Closing first means opening again replaces the panels instead of adding a second window.
        closePanels();
        boolean left = sharedPreferences.getBoolean("turn_on_panel_left_key", false);
        backgroundView.setBackgroundColor(backgroundColor);
        // Panels are clickable, so only taps on the bare background reach this listener and close
        // everything.
        backgroundView.setOnClickListener(sharedPreferences.getBoolean("disable_panel_outside", false) ? null : v -> closePanels());
        // The background must be focusable in touch mode for requestFocus to take and the back key
        // to reach backCloses.
        backgroundView.setFocusableInTouchMode(true);
        backgroundView.setOnKeyListener(backCloses);
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(left ? Gravity.LEFT : Gravity.RIGHT);
        int padding = dp(8);
        content.setPadding(padding, padding, padding, padding);
        scroll.addView(content);
        scroll.setFillViewport(true);
        backgroundView.addView(scroll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, left ? Gravity.LEFT : Gravity.RIGHT));
        if (!sharedPreferences.getBoolean("disable_clock", false)) addClock(sharedPreferences);
        indicator = text("", sizeIndicateText, backgroundClock);
        if (!sharedPreferences.getBoolean("disable_indicator", false)) content.addView(indicator);
        int outer = 0;
        // outer is the farthest any circle reaches from its centre: ring radius plus half a slot.
        // With mScale 2, iconScale 1 and icon size 100, the favourites give 160 + 120 / 2 = 220
        // px. A touch at x 1070 on a 1080-wide screen then moves to 1080 − 220 = 860, so the whole
        // circle stays on the screen.
        for (Object panel : panels) if (onCircle(circle, panel)) outer = Math.max(outer, (int) radius((Collection) panel) + slotSide((Collection) panel) / 2);
        centreX = Math.max(outer, Math.min(getResources().getDisplayMetrics().widthPixels - outer, touchX));
        centreY = Math.max(outer, Math.min(getResources().getDisplayMetrics().heightPixels - outer, touchY));
        boolean instant = false;
        for (Object panel : panels) {
            if (onCircle(circle, panel)) addCircle((Collection) panel);
            else content.addView(panel instanceof Collection ? panel((Collection) panel) : extraPanel((String) panel));
            // Any collection set to start instantly skips the animations for the whole opening.
            instant |= panel instanceof Collection && ((Collection) panel).getStartInstant();
        }
        if (!sharedPreferences.getBoolean("disable_instruction", false)) content.addView(text(getString(R.string.edge_instruction), 12, backgroundClock));
        windowManager.addView(backgroundView, gridParams);
        // Back reaches the key listener only while its view has the focus.
        backgroundView.requestFocus();
        if (useAnimation) {
            backgroundView.setAlpha(0f);
            backgroundView.animate().alpha(1f).setDuration(animationTime);
        }
        if (useTransition) {
            // With transition on, the panels slide in 200 dp from their own side.
            content.setTranslationX(left ? -dp(200) : dp(200));
            content.animate().translationX(0).setDuration(animationTime);
        }
        if (instant) finishSection();
        // The hold time is in seconds, 60 by default; the panels close after it unless closed
        // earlier.
        handler.postDelayed(closeRunnable, sharedPreferences.getInt("display_hold_time_key", 60) * 1000L);
    }

    /**
     * Only in circle mode, and only circle favourites and quick actions, stand on circles; every
     * other panel stacks in the scrolling column.
     */
    private boolean onCircle(boolean circle, Object panel) {
        return circle && panel instanceof Collection
                && ("circleFavorite_".equals(((Collection) panel).getType()) || "quickAction_".equals(((Collection) panel).getType()));
    }

    /** The radius the slots stand on: the quick actions' ring lies around the circle favourites, scaled by its circle size. */
    private float radius(Collection collection) {
        // The quick actions' ring lies beyond the favourites' 80 dp by up to 64 dp: circle size 50
        // gives 80 + 32 = 112 dp.
        return "quickAction_".equals(collection.getType()) ? dp(CIRCLE_RADIUS + 64 * collection.getCircleSize() / 100f) : dp(CIRCLE_RADIUS);
    }

    /** The side of a slot: its icon, scaled by the collection's icon size, and its padding. */
    private int slotSide(Collection collection) {
        // Matches the size slot gives each view: the icon plus 6 dp of padding on each side.
        return dp(48 * iconScale * collection.getIconSize() / 100f) + dp(12);
    }

    /** The collection's slots evenly on a circle around the centre; the quick actions' ring lies under the circle favourites. */
    private void addCircle(Collection collection) {
        FrameLayout layer = new FrameLayout(this);
        float radius = radius(collection);
        int side = slotSide(collection), half = (int) radius + side / 2;
        List<Slot> slots = collection.getSlots();
        for (int i = 0; i < slots.size(); i++) {
            // Angles start at −π/2, the top of the circle, and with y growing downward they run
            // clockwise. Four slots stand top, right, bottom and left.
            double angle = 2 * Math.PI * i / slots.size() - Math.PI / 2;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(side, side);
            // half is the centre of the square layer; the slot's centre goes on the circle and its
            // top-left corner lies half a side back.
            params.leftMargin = half + (int) (radius * Math.cos(angle)) - side / 2;
            params.topMargin = half + (int) (radius * Math.sin(angle)) - side / 2;
            layer.addView(slot(slots.get(i), slots.get(i).getStage1Item(), false, collection), params);
        }
        // The collection's background colour (else the panel colour) fills its circle.
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(collection.getBackgroundColor() != 0 ? collection.getBackgroundColor() : backgroundColorPanel);
        layer.setBackground(disc);
        onLongPress(layer, collection);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(2 * half, 2 * half);
        params.leftMargin = (int) centreX - half;
        params.topMargin = (int) centreY - half;
        // The scroll column is always child 0, so quick actions inserted at 1 lie above it but
        // under circle favourites added at the end.
        backgroundView.addView(layer, "quickAction_".equals(collection.getType()) ? 1 : backgroundView.getChildCount(), params);
    }

    /** A long press on the collection's panel, outside its items, runs its long-press action as a gesture's action runs. */
    private void onLongPress(View panel, Collection collection) {
        String action = collection.getLongPressAction();
        if (action == null) return;
        panel.setOnLongClickListener(v -> {
            closePanels();
            for (View edge : edges) {
                if (presenter.getEdge(edge.getId()) != presenter.currentShowing.edge) continue;
                // Any edge window showing the current edge replays the action through a fresh
                // SwipeListenerImp, fed a made-up touch at the point that opened the panels.
                new SwipeListenerImp(this, edge.getId()).startAction(action, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, touchX, touchY, 0));
            }
            return true;
        });
    }

    /**
     * Kept in a field so removeCallbacks can find the same instance that was posted.
     */
    private final Runnable closeRunnable = this::closePanels;

    private final View.OnKeyListener backCloses = (v, keyCode, event) -> {
        // Both the down and the up of back call this; the second call finds the window already
        // gone and only clears it again.
        if (keyCode == KeyEvent.KEYCODE_BACK) closePanels();
        return keyCode == KeyEvent.KEYCODE_BACK;
    };

    @Override
    public void closePanels() {
        handler.removeCallbacks(closeRunnable);
        handler.removeCallbacks(tick);
        if (extraPanels != null) extraPanels.close();
        // Resetting to 0 lets the next touch on an edge open it again, since onActionDown opens
        // only while nothing is shown instantly.
        presenter.currentShowing.showWhat = 0;
        // The window is removed only while attached, so closing twice does no harm. The children
        // are cleared so the next opening builds from an empty background.
        if (backgroundView.getParent() != null) windowManager.removeView(backgroundView);
        backgroundView.removeAllViews();
        clock = null;
        content = null;
        folder = null;
    }

    private int dp(float value) {
        // Converts dp to pixels by the injected scale and truncates, so dp(8) at scale 2.5 gives
        // 20.
        return (int) (value * mScale);
    }

    private TextView text(String value, float size, int color) {
        TextView text = new TextView(this);
        text.setText(value);
        text.setTextSize(size);
        text.setTextColor(color);
        return text;
    }

    /**
     * The clock (with seconds where more settings says; its time hidden in circle mode where it says
     * so), its date, the battery bar and the name of the Wi-Fi network where it says so.
     */
    private void addClock(SharedPreferences shared) {
        clock = new LinearLayout(this);
        clock.setOrientation(LinearLayout.VERTICAL);
        // Text size grows by 8 sp per clock size step, so step 2 gives 40 sp.
        TextView time = text("", 24 + 8 * setSizeClock, backgroundClock);
        Edge edge = presenter.currentShowing.edge;
        boolean circle = edge != null && edge.getMode() == Edge.MODE_CIRCLE;
        if (!circle || !shared.getBoolean("hiden_time_circle", false)) clock.addView(time);
        boolean seconds = shared.getBoolean("show_seconds_clock_key", false);
        // The tick sets the time, then posts itself again a second later. It keeps running until
        // closePanels removes it, and it reads the field, which holds this same lambda.
        tick = () -> {
            time.setText(new SimpleDateFormat(seconds ? "HH:mm:ss" : "HH:mm", Locale.getDefault()).format(new Date()));
            handler.postDelayed(tick, 1000);
        };
        tick.run();
        if (!shared.getBoolean("disable_date_format", false)) {
            clock.addView(text(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()), 14, backgroundClock));
        }
        if (shared.getBoolean("show_battery_bar_in_clock_key", true)) {
            // With a null receiver, registerReceiver only returns the last battery broadcast, so
            // nothing stays registered.
            Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            // The bar runs from 0 to the reported scale, so level 57 of scale 100 fills 57
            // percent; a missing broadcast shows an empty bar.
            bar.setMax(battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            bar.setProgress(battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0));
            clock.addView(bar, new LinearLayout.LayoutParams(dp(160), dp(6)));
        }
        if (shared.getBoolean("show_name_wifi", false)) {
            WifiInfo wifi = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo();
            String name = wifi == null ? null : wifi.getSSID();
            // The name comes wrapped in quotes, which are removed; the unknown-network value adds
            // no line.
            if (name != null && !WifiManager.UNKNOWN_SSID.equals(name)) clock.addView(text(name.replace("\"", ""), 14, backgroundClock));
        }
        content.addView(clock);
    }

    /**
     * A collection's panel: its label on the bar, then its slots; the recent panel holds the apps
     * used last. A grid of favourites sets where the panels stand, its margins and the space
     * between its shortcuts.
     */
    private View panel(Collection collection) {
        LinearLayout panel = panel(collection.getLabel());
        if (collection.getBackgroundColor() != 0) panel.setBackgroundColor(collection.getBackgroundColor());
        GridLayout grid = new GridLayout(this);
        boolean gridFavorite = "gridFavorite_".equals(collection.getType());
        // A grid of favourites has the columns and rows of its setting screen.
        grid.setColumnCount(gridFavorite ? collection.getColumnCount() : 4);
        if (gridFavorite) {
            grid.setRowCount(collection.getRowCount());
            ((LinearLayout.LayoutParams) panel.getLayoutParams()).setMargins(dp(collection.getMarginHorizontal()), dp(8 + collection.getMarginVertical()),
                    dp(collection.getMarginHorizontal()), dp(collection.getMarginVertical()));
            int[] positions = {Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
            // Position 0, 1 or 2 sets the column to top, centre or bottom, and the horizontal side
            // set earlier stays.
            content.setGravity((content.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) | positions[collection.getPosition()]);
        }
        // Each slot gets half the spacing on every side, so neighbours end up the full spacing
        // apart: a spacing of 10 gives 5 dp each. recent counts how many recent apps are used so
        // far.
        int recent = 0, gap = dp(collection.getSpace()) / 2;
        for (Slot slot : collection.getSlots()) {
            Item item = slot.getStage1Item();
            // Recent slots take the apps in order, so three recent slots with two recent apps
            // leave the third empty. An app whose item is gone also leaves its slot empty.
            if ("recent_".equals(slot.getType())) item = recentApps.size() > recent ? presenter.getApp(recentApps.get(recent++)) : null;
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.setMargins(gap, gap, gap, gap);
            grid.addView(slot(slot, item, gridFavorite && collection.getShowName(), collection), params);
        }
        panel.addView(grid);
        onLongPress(panel, collection);
        return panel;
    }

    /** A panel with its name on the bar. */
    private LinearLayout panel(String label) {
        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(backgroundColorPanel);
        panel.setClickable(true);
        TextView bar = text(label, 14, Color.WHITE);
        bar.setBackgroundColor(backgroundBarColorPanel);
        panel.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8);
        panel.setLayoutParams(params);
        return panel;
    }

    /** A panel of music, calculator, calendar or compass, by its tag. */
    private View extraPanel(String tag) {
        // Created once and reused, so closePanels can always reach the compass that is listening;
        // its text takes the item-name colour.
        if (extraPanels == null) extraPanels = new ExtraPanels(this, sharedPreferences.getInt("background_name_item", Cons.BACKGROUND_NAME_ITEM_DEFAULT));
        LinearLayout panel = panel(getString(ExtraPanels.name(tag)));
        panel.addView(extraPanels.create(tag));
        return panel;
    }

    /** A slot's view; the collection it stands in (none in search and folders) sizes its icon and may keep the panels open. */
    private View slot(Slot slot, Item item, boolean showName, Collection collection) {
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setPadding(dp(6), dp(6), dp(6), dp(6));
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(icon(slot, item));
        // A slot with no collection, as in search and folders, shows its icon at full size.
        int size = dp(48 * iconScale * (collection == null ? 100 : collection.getIconSize()) / 100f);
        view.addView(icon, new LinearLayout.LayoutParams(size, size));
        // Folders and empty slots show no name, on the indicator as well.
        String label = "folder_".equals(slot.getType()) ? "" : item == null ? "" : item.getLabel();
        if (showName) {
            TextView name = text(label, 12, sharedPreferences.getInt("background_name_item", Cons.BACKGROUND_NAME_ITEM_DEFAULT));
            name.setBackgroundColor(sharedPreferences.getInt("background_color_grid_name_key", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT));
            view.addView(name);
        }
        Runnable appInfo = () -> {
            closePanels();
            startItem(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + item.getPackageName())));
        };
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (indicator != null) indicator.setText(label);
                // Held for the hold time, an app opens its app info where more settings says so.
                if (item != null && "app_".equals(item.getType()) && sharedPreferences.getBoolean("go_to_app_info_key", false)) {
                    handler.postDelayed(appInfo, holdTime);
                }
            } else if (event.getAction() != MotionEvent.ACTION_MOVE) {
                handler.removeCallbacks(appInfo);
            }
            return false;
        });
        // A slot stays open after a tap when its collection says so in either setting; search and
        // folder slots always close the panels.
        boolean stay = collection != null && (collection.getStayOnScreen() || collection.getStayQuickAction());
        view.setOnClickListener(v -> presenter.onSlotClick(slot, item, stay));
        return view;
    }

    /** The item's own icon, else the app's, else a plain placeholder (a folder's is its thumbnail). */
    private Drawable icon(Slot slot, Item item) {
        // Stored bytes come first: a folder's own thumbnail, else the item's icon. After them come
        // the icon pack, then the installed app's icon, then a placeholder.
        byte[] bytes = "folder_".equals(slot.getType()) ? slot.getIconBitmap() : item == null ? null : item.getIconBitmap();
        if (bytes != null) return shaped(item, new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length)));
        if (item != null && item.getPackageName() != null && !"folder_".equals(slot.getType())) {
            Drawable packIcon = packIcon(item);
            if (packIcon != null) return shaped(item, packIcon);
            try {
                return shaped(item, getPackageManager().getApplicationIcon(item.getPackageName()));
            } catch (Exception ignored) {
            }
        }
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape("folder_".equals(slot.getType()) ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
        // An empty slot gets a fixed colour; a folder gets the folder colour, made fully opaque by
        // setting its alpha byte.
        placeholder.setColor(item == null && !"folder_".equals(slot.getType()) ? 0x33000000
                : sharedPreferences.getInt("folder_background_color", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT) | 0xFF000000);
        return placeholder;
    }

    /** An app's icon cut round where more settings turns circle app icons on, any other icon where it changes the icon shape. */
    private Drawable shaped(Item item, Drawable icon) {
        boolean app = item != null && "app_".equals(item.getType());
        if (!sharedPreferences.getBoolean(app ? "change_app_icon_to_circle_key" : "changeIconShape", false)) return icon;
        // Some drawables report no intrinsic size (−1), so each side is at least 1 pixel and the
        // bitmap can always be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        icon.draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), Utility.getCroppedBitmap(bitmap));
    }

    /** A search field over the panels: the apps whose names hold the text show below it. */
    private void showSearch() {
        // When search is called with nothing open, an empty set of panels is opened first so
        // content exists.
        if (content == null) showPanels(Collections.emptyList(), false);
        EditText search = new EditText(this);
        search.setBackgroundColor(backgroundSearchColor);
        search.setHint(android.R.string.search_go);
        GridLayout results = new GridLayout(this);
        results.setColumnCount(4);
        Slot itemSlot = new Slot();
        itemSlot.setType("item_");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                results.removeAllViews();
                // Every change of the text runs a new query; clearing the text leaves no results.
                if (text.length() > 0) for (Item item : presenter.searchApps(text.toString())) results.addView(slot(itemSlot, item, true, null));
            }
        });
        search.setOnKeyListener(backCloses);
        // The field and its results go on top, above the clock.
        content.addView(search, 0, new LinearLayout.LayoutParams(dp(240), LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(results, 1);
        search.requestFocus();
    }

    /** The icon the chosen icon pack draws for this app, as its appfilter names it. */
    private Drawable packIcon(Item item) {
        if (iconPack == null) return null;
        try {
            Resources resources = getPackageManager().getResourcesForApplication(iconPack.packageName);
            if (packIcons == null) {
                packIcons = new HashMap<>();
                // Each item element of the pack's appfilter maps a component string to a drawable
                // name.
                XmlPullParser parser = resources.getXml(resources.getIdentifier("appfilter", "xml", iconPack.packageName));
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                        packIcons.put(parser.getAttributeValue(null, "component"), parser.getAttributeValue(null, "drawable"));
                    }
                }
            }
            // Keys have the form ComponentInfo{package/activity}. Any failure on the way returns
            // null, so icon() falls back to the app's own icon.
            String drawable = packIcons.get("ComponentInfo{" + item.getPackageName() + "/" + item.getActivityName() + "}");
            int id = drawable == null ? 0 : resources.getIdentifier(drawable, "drawable", iconPack.packageName);
            return id == 0 ? null : resources.getDrawable(id, null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The folder's items, as a panel of their own in place of any folder open, after the open-folder delay where it is on. */
    @Override
    public void openFolder(Slot slot) {
        // The folder waits the animation time where the delay is on. If the panels close meanwhile
        // it adds nothing; otherwise it replaces the open folder at the end of the column.
        handler.postDelayed(() -> {
            if (content == null) return;
            if (folder != null) content.removeView(folder);
            folder = new LinearLayout(this);
            folder.setOrientation(LinearLayout.VERTICAL);
            folder.setBackgroundColor(sharedPreferences.getInt("folder_background_color", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT));
            GridLayout grid = new GridLayout(this);
            grid.setColumnCount(4);
            Slot itemSlot = new Slot();
            itemSlot.setType("item_");
            for (Item item : slot.getItems()) grid.addView(slot(itemSlot, item, sharedPreferences.getBoolean("show_name_in_folder", false), null));
            folder.addView(grid);
            content.addView(folder);
        }, openFolderDelay ? animationTime : 0);
    }

    @Override
    public void startItem(Intent intent) {
        // A service has no task of its own, so every activity it starts needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            // When starting the intent is refused, as a call without the call permission is, a
            // dialer opens with the same data instead.
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Runs an action of Utility's action list. */
    @Override
    public void runAction(int action) {
        switch (action) {
            case Utility.ACTION_HOME:
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case Utility.ACTION_BACK:
                globalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case Utility.ACTION_RECENT:
                globalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
                break;
            case Utility.ACTION_NOTIFICATIONS:
                globalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                break;
            case Utility.ACTION_VOLUME:
                startScreen(AudioDialogActivity.class);
                break;
            case Utility.ACTION_SEARCH_SHORTCUTS:
                showSearch();
                break;
            case Utility.ACTION_CONTACT:
                startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case Utility.ACTION_REMOVE_EDGE:
                // Removing hides the edges now, schedules their return and opens the dialog where
                // a time can be picked.
                removed = true;
                removedAt = SystemClock.uptimeMillis();
                updateEdges();
                restoreEdgesAfterRemoveTime();
                startScreen(RemoveEdgeDialogActivity.class);
                break;
            case Utility.ACTION_SCREENSHOT:
                // The screenshot waits "screenShoot_time_key" milliseconds, 1000 by default. When
                // the accessibility service can't take it, its settings open.
                handler.postDelayed(() -> {
                    if (!EdgeAccessibilityService.screenshot(sharedPreferences)) openAccessibilitySettings();
                }, sharedPreferences.getInt("screenShoot_time_key", 1000));
                break;
            case Utility.ACTION_RECORD:
                startScreen(RecordDialogActivity.class);
                break;
            case Utility.ACTION_QR_SCAN:
                startScreen(QrCodeDialodActivity.class);
                break;
        }
    }

    private final Runnable restoreEdges = () -> {
        removed = false;
        updateEdges();
    };

    /** The edges come back the remove-edge time after they were removed; a time picked meanwhile in its dialog applies. */
    private void restoreEdgesAfterRemoveTime() {
        handler.removeCallbacks(restoreEdges);
        // postAtTime counts in uptime, like removedAt, so the return is measured from the removal.
        // Removed at 50 000 ms with 10 s, the edges return at 60 000; picking 15 s at 55 000 moves
        // it to 65 000, not to 70 000.
        handler.postAtTime(restoreEdges, removedAt + sharedPreferences.getInt("remove_edge_time_key", 10) * 1000L);
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener removeTimePicked = (prefs, key) -> {
        // Only a change of the remove time while the edges are away reschedules their return.
        if (removed && "remove_edge_time_key".equals(key)) restoreEdgesAfterRemoveTime();
    };

    /** Starts a screen of the app over whatever is in front. */
    private void startScreen(Class<?> screen) {
        // With multiple-task added, each start opens the screen in a new task of its own.
        startActivity(new Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
    }

    /** Back, recent apps and notifications need the app's accessibility service: where it is off, its settings open. */
    private void globalAction(int action) {
        // When perform returns false, the accessibility settings open so the service can be turned
        // on.
        if (!EdgeAccessibilityService.perform(action)) openAccessibilitySettings();
    }

    private void openAccessibilitySettings() {
        startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
