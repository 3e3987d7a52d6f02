/*
 * Dagger module that builds, once per component, what the floating edge service needs. This covers
 * the window parameters for the full-screen grid and for the three edge trigger zones, the views
 * drawn in those zones, the Edge rows read from the default Realm, the black list items and the
 * home launcher's package. It also supplies a set of values read from preferences, each with a
 * default. Every dp size stored in an Edge is multiplied by the display density to get pixels.
 */
package org.obverix.edgescreenapps.dagger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import io.realm.Realm;
import io.realm.RealmList;

import org.obverix.edgescreenapps.Cons;
import org.obverix.edgescreenapps.dagger.scope.ActivityScope;
import org.obverix.edgescreenapps.edgeService.NewServiceModel;
import org.obverix.edgescreenapps.edgeService.NewServicePresenter;
import org.obverix.edgescreenapps.edgeService.NewServiceView;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;
import org.obverix.edgescreenapps.setEdgeStyle.BitmapLoader;

/**
 * What the edge service shows and the settings it follows, read once when it starts: a changed
 * setting shows after Utility.restartService.
 */
@Module
public class NewServiceModule {
    /**
     * Name of the preferences file that edgeView and edgePara open directly, and also the
     * qualifier on the injected SharedPreferences.
     */
    private static final String SHARED = "org.obverix.edgescreenapps.shared";
    /**
     * Side in dp of the square window used in move-button mode; at density 3 it becomes 144 px.
     */
    private static final int MOVE_BUTTON_SIZE = 48;
    private final NewServiceView service;

    public NewServiceModule(NewServiceView service) {
        this.service = service;
    }

    /**
     * From API 26, overlay windows use TYPE_APPLICATION_OVERLAY in place of TYPE_PHONE; TYPE_PHONE
     * is used only on older releases.
     */
    private static int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Full-screen translucent overlay; FLAG_LAYOUT_IN_SCREEN lays it out against the whole screen,
     * ignoring decorations such as the status bar.
     */
    @Provides @ActivityScope @Named("grid_params")
    WindowManager.LayoutParams gridParams() {
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                overlayType(), WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
    }

    @Provides @ActivityScope @Named("clockParentsView")
    FrameLayout clockParentsView() {
        return new FrameLayout(service);
    }

    /**
     * Realm instances are bound to the thread that opened them, so the edges and lists read from
     * this one must be used on that thread.
     */
    @Provides @ActivityScope
    Realm realm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Each edge binding returns the first Edge whose edgeId matches, or null when there is no such
     * row; the scope keeps that same managed object for the whole component.
     */
    @Provides @ActivityScope @Named("edge1")
    Edge edge1(Realm realm) {
        return realm.where(Edge.class).equalTo("edgeId", "edge1").findFirst();
    }

    @Provides @ActivityScope @Named("edge2")
    Edge edge2(Realm realm) {
        return realm.where(Edge.class).equalTo("edgeId", "edge2").findFirst();
    }

    @Provides @ActivityScope @Named("edge3")
    Edge edge3(Realm realm) {
        return realm.where(Edge.class).equalTo("edgeId", "edge3").findFirst();
    }

    /**
     * Display density, the dp-to-pixel factor: at 2.0 a 48 dp size becomes 96 px.
     */
    @Provides @ActivityScope @Named("m_scale")
    float mScale() {
        return service.getResources().getDisplayMetrics().density;
    }

    /**
     * Edge 1 gets its border colour by calling guideColor itself on the SHARED file, rather than
     * receiving the guide_color binding that edges 2 and 3 take.
     */
    @Provides @ActivityScope @Named("edge_1_view")
    View edge1View(@Named("edge1") Edge edge1, @Named("m_scale") float mScale) {
        return edgeView(edge1, mScale, guideColor(service.getSharedPreferences(SHARED, Context.MODE_PRIVATE)), 11);
    }

    @Provides @ActivityScope @Named("edge_2_view")
    View edge2View(@Named("edge2") Edge edge2, @Named("m_scale") float mScale, @Named("guide_color") int guideColor) {
        return edgeView(edge2, mScale, guideColor, 22);
    }

    @Provides @ActivityScope @Named("edge_3_view")
    View edge3View(@Named("edge3") Edge edge3, @Named("m_scale") float mScale, @Named("guide_color") int guideColor) {
        return edgeView(edge3, mScale, guideColor, 33);
    }

    /**
     * The edge's touch zone: its guide, as wide as the edge's width, on the screen's side of the
     * zone, a border when more settings turns it on, and the icon style picked for it.
     */
    private View edgeView(Edge edge, float mScale, int borderColor, int id) {
        SharedPreferences shared = service.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
        ImageView view = new ImageView(service);
        view.setId(id);
        GradientDrawable guide = new GradientDrawable();
        // Without the guide option the drawable is transparent, but it is still set, so a border
        // or the move-button shape below remains visible.
        guide.setColor(edge.getUseGuide() ? edge.getGuideColor() : Color.TRANSPARENT);
        // The stroke is at least 1 px: density 0.75 gives 1 px, and density 2.75 truncates to 2
        // px.
        if (shared.getBoolean("show_border_edge_key", false)) guide.setStroke(Math.max(1, (int) mScale), borderColor);
        // This inset leaves only the edge's width coloured inside the wider touch zone. For
        // example, sensitive 12 dp, width 5 dp and density 2 give a 24 px zone with a 14 px inset,
        // which leaves 10 px of guide. A width at or above the sensitivity gives an inset of 0,
        // and the guide then fills the zone.
        int inset = (int) (Math.max(0, edge.getSensitive() - edge.getWidth()) * mScale);
        boolean left = edge.getPosition() == Edge.POSITION_LEFT;
        // The inset goes on the side away from the screen border, so the coloured strip sits
        // against that border.
        view.setBackground(new InsetDrawable(guide, left ? 0 : inset, 0, left ? inset : 0, 0));
        // In this mode the inset is dropped, so the oval fills the square window that edgePara
        // sizes for the mode; a border stroke set above stays on the oval.
        if (shared.getBoolean("activate_mode_move_button", false)) {
            // The move button: round, in the edge's guide colour or the button colour more settings picks.
            guide.setShape(GradientDrawable.OVAL);
            guide.setColor(shared.getBoolean("change_button_color_key", false)
                    ? shared.getInt("background_color_button_key", Color.GRAY) : edge.getGuideColor());
            view.setBackground(guide);
        }
        // The key uses the edge id from its fifth character on, so edgeId edge1 gives
        // set_icon_edge_1_key; the default o means no image.
        String icon = shared.getString("set_icon_edge_" + edge.getEdgeId().substring(4) + "_key", "o");
        if (!"o".equals(icon)) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The bitmap is requested at the zone's pixel size, sensitivity by length, and FIT_XY
            // stretches it to the view's final bounds.
            view.setImageBitmap(BitmapLoader.loadFromAsset(service, new int[]{(int) (edge.getSensitive() * mScale), (int) (edge.getLength() * mScale)}, icon));
        }
        return view;
    }

    @Provides @ActivityScope @Named("guide_color")
    int guideColor(@Named(SHARED) SharedPreferences defaultShared) {
        return defaultShared.getInt("color_border_edge_key", Color.GREEN);
    }

    @Provides @ActivityScope @Named("launcher_packagename")
    String launcherPackageName() {
        ResolveInfo home = service.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), 0);
        // An empty string stands in when nothing resolves or no activity info comes back, so
        // consumers never receive null.
        return home == null || home.activityInfo == null ? "" : home.activityInfo.packageName;
    }

    /** The apps of the black list: the items of its slot, or null before any is ticked. */
    @Provides @ActivityScope @Named("excludeSet") @Nullable
    RealmList<Item> excludeSet(Realm realm) {
        // The black list is stored as the Slot whose slotId is excludeSet.
        Slot slot = realm.where(Slot.class).equalTo("slotId", "excludeSet").findFirst();
        return slot == null ? null : slot.getItems();
    }

    @Provides @ActivityScope @Named("edge1Para")
    WindowManager.LayoutParams edge1Para(@Named("m_scale") float mScale, @Named("edge1") Edge edge1) {
        return edgePara(mScale, edge1);
    }

    @Provides @ActivityScope @Named("edge2Para")
    WindowManager.LayoutParams edge2Para(@Named("m_scale") float mScale, @Named("edge2") Edge edge2) {
        return edgePara(mScale, edge2);
    }

    @Provides @ActivityScope @Named("edge3Para")
    WindowManager.LayoutParams edge3Para(@Named("m_scale") float mScale, @Named("edge3") Edge edge3) {
        return edgePara(mScale, edge3);
    }

    /** The trigger zone in pixels: sensitivity wide, length long, offset from the top, margin from its side. */
    private WindowManager.LayoutParams edgePara(float mScale, Edge edge) {
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        // When combined with FLAG_NOT_FOCUSABLE, this flag makes the window behave as one that
        // uses the input method, so it is placed behind the keyboard rather than over it.
        if (edge.getAvoidKeyboard()) flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // Sizes and positions are truncated to whole pixels: sensitivity 12 dp, length 150 dp and
        // offset 100 dp at density 3 give a 36 by 450 px window placed 300 px from the top.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (edge.getSensitive() * mScale),
                (int) (edge.getLength() * mScale), overlayType(), flags, PixelFormat.TRANSLUCENT);
        // With this gravity, x counts from the chosen side and y from the top, so the same margin
        // value works for a left or a right edge.
        params.gravity = Gravity.TOP | (edge.getPosition() == Edge.POSITION_LEFT ? Gravity.LEFT : Gravity.RIGHT);
        boolean landscape = service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        params.x = (int) ((landscape ? edge.getMarginLandscape() : edge.getMargin()) * mScale);
        params.y = (int) (edge.getOffset() * mScale);
        if (service.getSharedPreferences(SHARED, Context.MODE_PRIVATE).getBoolean("activate_mode_move_button", false)) {
            params.width = params.height = (int) (MOVE_BUTTON_SIZE * mScale);
        }
        return params;
    }

    /**
     * This is not a Dagger binding: each call returns a new copy of the grid parameters.
     */
    WindowManager.LayoutParams gridParentViewPara(float mScale) {
        return gridParams();
    }

    @Provides @ActivityScope
    WindowManager windowManager() {
        return (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Each binding below returns the stored preference, or the default shown when the key was
     * never written; because of the scope, the value stays fixed for the whole component.
     */
    @Provides @ActivityScope @Named("holdTime")
    int holdTime(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("hold_time", 800);
    }

    @Provides @ActivityScope @Named("open_folder_delay")
    boolean openFolderDelay(@Named(SHARED) SharedPreferences shared) {
        return shared.getBoolean("open_folder_delay", true);
    }

    @Provides @ActivityScope @Named("icon_scale")
    float iconScale(@Named(SHARED) SharedPreferences defaultShared) {
        return defaultShared.getFloat("icon_scale", 1f);
    }

    @Provides @ActivityScope @Named("animationTime")
    int animationTime(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("animation_time", 250);
    }

    @Provides @ActivityScope @Named("sizeIndicatetextName")
    int sizeIndicateText(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("sizeIndicateText", 14);
    }

    @Provides @ActivityScope @Named("useAnimation")
    boolean useAnimation(@Named(SHARED) SharedPreferences shared) {
        return shared.getBoolean("disable_background_animation", true);
    }

    @Provides @ActivityScope @Named("useTransition")
    boolean useTransition(@Named(SHARED) SharedPreferences shared) {
        return shared.getBoolean("useTransition", false);
    }

    @Provides @ActivityScope @Named("background_color")
    int backgroundColor(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("background_color", Cons.BACKGROUND_COLOR_DEFAULT);
    }

    @Provides @ActivityScope @Named("background_clock")
    int backgroundClock(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("background_clock", Cons.BACKGROUND_CLOCK_DEFAULT);
    }

    @Provides @ActivityScope @Named("background_panel")
    int backgroundColorPanel(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("background_panel", Cons.BACKGROUND_COLOR_PANEL_DEFAULT);
    }

    @Provides @ActivityScope @Named("background_search")
    int backgroundColorSearch(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("background_search", Cons.BACKGROUND_COLOR_SEARCH_DEFAULT);
    }

    @Provides @ActivityScope @Named("background_bar_panel")
    int backgroundColorBarPanel(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("background_bar_panel", Cons.BACKGROUND_BAR_PANEL_DEFAULT);
    }

    @Provides @ActivityScope @Named("size_clock")
    int setSizeClock(@Named(SHARED) SharedPreferences shared) {
        return shared.getInt("size_clock", 1);
    }

    /**
     * Dagger builds all six arguments first, so the three Edge lookups and the launcher query run
     * before the model exists.
     */
    @Provides @ActivityScope
    NewServiceModel model(@Named("m_scale") float mScale, @Named("icon_scale") float iconScale, @Named("launcher_packagename") String launcher,
                          @Named("edge1") Edge edge1, @Named("edge2") Edge edge2, @Named("edge3") Edge edge3) {
        return new NewServiceModel(mScale, iconScale, launcher, edge1, edge2, edge3);
    }

    @Provides @ActivityScope
    NewServicePresenter presenter(NewServiceModel model, @Named(SHARED) SharedPreferences shared) {
        return new NewServicePresenter(model, shared);
    }
}
