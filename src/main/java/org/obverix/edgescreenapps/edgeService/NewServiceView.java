package org.obverix.edgescreenapps.edgeService;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import io.realm.RealmList;

import org.obverix.edgescreenapps.IconPackManager;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.dagger.DaggerNewServiceComponent;
import org.obverix.edgescreenapps.dagger.NewServiceModule;
import org.obverix.edgescreenapps.dagger.app.AppModule;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;

/**
 * The edge service: each edge that is on is an overlay window whose touches SwipeListenerImp turns
 * into the actions chosen for its gestures.
 */
public class NewServiceView extends Service implements NewServicePresenter.View {
    /** The running service, for the accessibility service to tell it which app is in front. */
    static NewServiceView running;

    @Inject IconPackManager.IconPack iconPack;
    @Inject @Named("grid_params") WindowManager.LayoutParams gridParams;
    @Inject @Named("clockParentsView") FrameLayout backgroundView;
    @Inject @Named("edge_1_view") View edge1View;
    @Inject @Named("edge_2_view") View edge2View;
    @Inject @Named("edge_3_view") View edge3View;
    @Inject @Named("launcher_packagename") String launcherPackageName;
    @Inject @Named("excludeSet") RealmList<Item> excludeSet;
    @Inject @Named("edge1Para") WindowManager.LayoutParams edge1Para;
    @Inject @Named("edge2Para") WindowManager.LayoutParams edge2Para;
    @Inject @Named("edge3Para") WindowManager.LayoutParams edge3Para;
    @Inject WindowManager windowManager;
    @Inject @Named("m_scale") float mScale;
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

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> edges = new ArrayList<>();
    private boolean removed, excludedInFront, fullScreen;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerNewServiceComponent.builder().appModule(new AppModule(this)).newServiceModule(new NewServiceModule(this)).build().inject(this);
        addEdge(edge1View, edge1Para, true);
        addEdge(edge2View, edge2Para, false);
        addEdge(edge3View, edge3Para, false);
        presenter.onViewAttach(this);
        running = this;
        updateEdges();
    }

    /** An edge that is on ("edge_N_on") goes on the screen, with its gestures. */
    private void addEdge(View view, WindowManager.LayoutParams para, boolean onAtFirst) {
        if (!sharedPreferences.getBoolean("edge_" + view.getId() / 11 + "_on", onAtFirst)) return;
        view.setOnTouchListener(new SwipeListenerImp(this, view.getId()));
        view.setOnSystemUiVisibilityChangeListener(visibility -> {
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
        boolean hidden = removed || excludedInFront || fullScreen && sharedPreferences.getBoolean("disable_in_fullscreen", false);
        for (View edge : edges) {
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
            para.x = (int) ((landscape ? edge.getMarginLandscape() : edge.getMargin()) * mScale);
            windowManager.updateViewLayout(view, para);
        }
        updateEdges();
    }

    /** The accessibility service saw this app come to the front. */
    void onAppInFront(String packageName) {
        boolean excluded = false;
        if (excludeSet != null) {
            for (Item item : excludeSet) excluded |= packageName.equals(item.getPackageName());
        }
        excludedInFront = excluded;
        updateEdges();
    }

    @Override
    public void onDestroy() {
        running = null;
        handler.removeCallbacksAndMessages(null);
        presenter.onViewDetach();
        for (View edge : edges) windowManager.removeView(edge);
        if (backgroundView.isAttachedToWindow()) windowManager.removeView(backgroundView);
        super.onDestroy();
    }

    public float getXCord(MotionEvent event) {
        return event.getRawX();
    }

    public float getYCord(MotionEvent event) {
        return event.getRawY();
    }

    public void hideClock() {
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
    }

    @Override
    public void showCollection(String collectionId) {
    }

    @Override
    public void finishSection() {
    }

    /** Runs an action of Utility's action list. */
    @Override
    public void runAction(int action) {
        switch (action) {
            case Utility.ACTION_HOME:
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case Utility.ACTION_BACK:
                globalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case Utility.ACTION_RECENT:
                globalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS);
                break;
            case Utility.ACTION_NOTIFICATIONS:
                globalAction(android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS);
                break;
            case Utility.ACTION_VOLUME:
                if (!startScreen("dialogActivity.AudioDialogActivity")) {
                    ((AudioManager) getSystemService(AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                }
                break;
            case Utility.ACTION_CONTACT:
                startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case Utility.ACTION_REMOVE_EDGE:
                removed = true;
                updateEdges();
                handler.postDelayed(() -> {
                    removed = false;
                    updateEdges();
                }, sharedPreferences.getInt("remove_edge_time_key", 10) * 1000L);
                startScreen("service.RemoveEdgeDialogActivity");
                break;
            case Utility.ACTION_SCREENSHOT:
                handler.postDelayed(() -> {
                    if (!EdgeAccessibilityService.screenshot(sharedPreferences)) openAccessibilitySettings();
                }, sharedPreferences.getInt("screenShoot_time_key", 1000));
                break;
            case Utility.ACTION_RECORD:
                startScreen("service.RecordDialogActivity");
                break;
            case Utility.ACTION_QR_SCAN:
                startScreen("qrCodeScanner.QrCodeDialodActivity");
                break;
        }
    }

    /** Starts a screen of the app by its class name; false where the app has no such screen. */
    private boolean startScreen(String name) {
        try {
            startActivity(new Intent().setClassName(this, "org.obverix.edgescreenapps." + name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Back, recent apps and notifications need the app's accessibility service: where it is off, its settings open. */
    private void globalAction(int action) {
        if (!EdgeAccessibilityService.perform(action)) openAccessibilitySettings();
    }

    private void openAccessibilitySettings() {
        startActivity(new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
