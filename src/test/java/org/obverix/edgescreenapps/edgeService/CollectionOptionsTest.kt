/*
 * Drives the collection setting screens through Robolectric, then builds the edge service from the
 * intent those screens started and checks what its panels show. Each test opens a setting screen
 * with screen, changes options through pick or choose, and then calls openEdge. openEdge taps edge
 * 1 and lays the service's background view out at the 411 by 891 screen size, so that positions
 * can be measured. The Realm instance is the one the app reads, so tests also edit collections and
 * edges in it directly before the service is built. The helpers circles, centre and gridPanel then
 * find the circle layers and the grid panel inside that laid-out tree.
 */
package org.obverix.edgescreenapps.edgeService

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.base.BaseChooseItemDialogView
import org.obverix.edgescreenapps.circleFavoriteSetting.CircleFavoriteSettingView
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.gridFavoriteSetting.GridFavoriteSettingView
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Edge
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView
import org.obverix.edgescreenapps.setItems.rows
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File
import kotlin.math.hypot

/** The options of the collection setting screens, as the service shows them after it restarts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class CollectionOptionsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * These sizes match the w411dp-h891dp qualifier. They are used as pixel sizes for measure and
     * layout, and the assertions below compare dp values directly with the resulting pixel
     * positions.
     */
    private val width = 411
    private val height = 891

    /**
     * Runs for each test, since JUnit makes a new instance per test. The shared setup from
     * startedPrefs runs first, and overlay permission is granted so the service may put its
     * windows on screen.
     */
    init {
        startedPrefs()
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Clicks the row at index in the latest AlertDialog's list, then idles the main looper so the
     * work the click posts runs before the next step. The latest dialog must be an AlertDialog, or
     * the cast throws.
     */
    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, index, 0) }
        looper.idle()
    }

    /** Picks the row with this label in the choose dialog the screen opened. */
    private fun choose(screen: AppCompatActivity, tag: String, label: String) {
        // Idling first lets a pending fragment transaction attach the dialog, so findFragmentByTag
        // can find it. A missing tag makes the cast throw.
        looper.idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag(tag) as BaseChooseItemDialogView
        // This is a lambda rather than a value because the list's rows may not be bound yet, so it
        // looks them up again on each wait.
        val row = { dialog.view?.findViewById<RecyclerView>(R.id.list_view)?.rows()?.firstOrNull { it.findViewById<TextView>(R.id.label).text == label } }
        waitFor { row() != null }
        row()!!.performClick()
        // The fragment's Dialog becomes null once the fragment is dismissed, which marks that the
        // pick was handled.
        waitFor { dialog.dialog == null }
    }

    /** The setting screen that a row of the general page opens. */
    private fun <T : Activity> screen(row: Int, type: Class<T>): T {
        // Each call builds a fresh MainView. The clicked row must start an activity, because that
        // activity's intent is used to build the screen of the given type.
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        main.findViewById<View>(row).click()
        return Robolectric.buildActivity(type, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** The service the settings restarted, its edge 1 touched at (x, y) and its panels laid out on the screen. */
    private fun openEdge(service: NewServiceView = Robolectric.buildService(NewServiceView::class.java, shadowOf(app).nextStartedService).create().get(),
                         x: Float = 405f, y: Float = 300f): NewServiceView {
        // The default service is built from the intent the last settings change started, so it
        // reads the saved options. Passing a service reuses it, as the last test does after
        // changing the app in front. A down and an up 50 ms apart at one point make a tap; (405,
        // 300) lies near the right side of the 411 px screen.
        val t = SystemClock.uptimeMillis()
        service.edge1View.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        service.edge1View.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The background view is measured and laid out by hand at the full screen size, so the
        // left, top, width and height of its children hold real values when read.
        service.backgroundView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        service.backgroundView.layout(0, 0, width, height)
        return service
    }

    /** The circles around the touch point: the views over the list of panels. */
    private fun circles(service: NewServiceView) = (1 until service.backgroundView.childCount).map { service.backgroundView.getChildAt(it) as ViewGroup }

    /**
     * Gives a view's centre in the background view's coordinates by adding its parent layer's
     * offset. This holds only when that layer is a direct child of the background view.
     */
    private fun centre(view: View): Pair<Float, Float> {
        val layer = view.parent as View
        return layer.left + view.left + view.width / 2f to layer.top + view.top + view.height / 2f
    }

    private fun gridPanel(service: NewServiceView): GridLayout {
        // Collects every GridLayout in the tree, each parent before its children.
        fun grids(view: View): List<GridLayout> = (if (view is GridLayout) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { grids(group.getChildAt(it)) } } ?: emptyList())
        // The grid panel is the one GridLayout with as many children as the first gridFavorite_
        // collection has slots. single throws if none or more than one match.
        return grids(service.backgroundView).single { it.childCount == realm.where(Collection::class.java).equalTo("type", "gridFavorite_").findFirst()!!.slots.size }
    }

    /**
     * Switches edge 1 to grid mode directly in Realm. Tests call it before openEdge, so the
     * service built there sees the change.
     */
    private fun useGridMode() = realm.executeTransaction { realm.where(Edge::class.java).equalTo("edgeId", "edge1").findFirst()!!.mode = Edge.MODE_GRID }

    @Test
    fun inCircleModeTheFavouritesStandOnACircleAroundTheTouchAndTheQuickActionsOnARingAroundThem() {
        // Circle size 50 % and icon size 150 % are picked by list index, as the trailing comments
        // note. The indices depend on the order of the options in each dialog.
        val quick = screen(R.id.quick_actions, QuickActionSettingView::class.java)
        quick.findViewById<View>(R.id.circle_size_action_only).click()
        pick(0) // 50 %
        quick.findViewById<View>(R.id.icon_size_action).click()
        pick(10) // 150 %
        val service = openEdge()
        val (ring, circle) = circles(service)
        // The drawn screen is saved as a PNG under target/screenshots; nothing below reads it.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        service.backgroundView.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        File("target/screenshots/circle.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The first layer after the panel list is the ring of 4 quick actions, and the second is
        // the circle of 8 favourites.
        assertEquals(listOf(4, 8), listOf(ring.childCount, circle.childCount))
        // The ring reaches 80 + 32 dp from the centre, and its slots are 48 * 1.5 + 12 dp wide: the centre moves in from the right side.
        val centre = width - (80 + 32 + (72 + 12) / 2f) to 300f
        // Worked example: 80 + 32 + (72 + 12) / 2 = 154, so the centre lies at x = 411 − 154 =
        // 257, y = 300. Each child's centre must sit at its layer's radius, 80 for favourites and
        // 112 for quick actions, within 1.5 px.
        for ((layer, radius) in listOf(circle to 80f, ring to 112f)) {
            for (i in 0 until layer.childCount) {
                val (x, y) = centre(layer.getChildAt(i))
                assertEquals(radius, hypot(x - centre.first, y - centre.second), 1.5f)
            }
        }
        // 84 is the quick-action slot width: 48 × 1.5 + 12.
        assertEquals(84, ring.getChildAt(0).width)
    }

    @Test
    fun aGridFavouriteStandsWhereItsPositionSaysWithItsMarginsSpaceAndNames() {
        // Picks the bottom position, a 12 dp horizontal margin and an 8 dp space between
        // shortcuts, each by its list index.
        val grid = screen(R.id.grid_favorite, GridFavoriteSettingView::class.java)
        grid.findViewById<View>(R.id.position).click()
        pick(2) // bottom
        grid.findViewById<View>(R.id.horizontal_margin).click()
        pick(3) // 12 dp
        grid.findViewById<View>(R.id.shortcuts_space).click()
        pick(4) // 8 dp
        grid.findViewById<View>(R.id.mode_grid_name).click()
        useGridMode()
        val panel = gridPanel(openEdge())
        // Walks up from the panel to the view whose parent is the ScrollView, which is the column
        // holding the panels.
        val column = generateSequence(panel as View) { it.parent as? View }.first { it.parent is android.widget.ScrollView } as ViewGroup
        // Bottom position: the column's last child ends at the column's inner bottom edge.
        assertEquals(column.height - column.paddingBottom, column.getChildAt(column.childCount - 1).bottom)
        // The panel's container ends 12 px inside the column's right padding, which is the margin
        // picked.
        assertEquals(column.width - column.paddingRight - 12, (panel.parent as View).right)
        // Cells 0 and 1 are 8 px apart, the space picked. This assumes both stand in the same row.
        assertEquals(8, panel.getChildAt(1).left - panel.getChildAt(0).right)
        // The first cell holds exactly one child view.
        assertEquals(1, (panel.getChildAt(0) as ViewGroup).childCount)
    }

    @Test
    fun aGridThatStaysOpensAtOnceStaysOpenAfterAnItemAndRunsItsLongPressAction() {
        // Puts the first app item into the first slot of the grid collection, so the panel's first
        // cell launches that app.
        val app0 = realm.where(Item::class.java).equalTo("type", "app_").findFirst()!!
        realm.executeTransaction { realm.where(Collection::class.java).equalTo("type", "gridFavorite_").findFirst()!!.slots[0]!!.apply { type = "item_"; stage1Item = app0 } }
        val grid = screen(R.id.grid_favorite, GridFavoriteSettingView::class.java)
        // Stay on screen and instant start are each switched by a single click. The long-press
        // action is then chosen by its label in the choose dialog.
        grid.findViewById<View>(R.id.stay_on_screen).click()
        grid.findViewById<View>(R.id.start_instant_grid_shortcuts).click()
        grid.findViewById<View>(R.id.long_press_action).click()
        choose(grid, "chooseActionDialog", app.getString(R.string.setting_shortcut_home))
        useGridMode()
        val service = openEdge()
        // An alpha of 1 right after the tap shows that the panels reached full opacity at once.
        assertEquals(1f, service.backgroundView.alpha)
        val panel = gridPanel(service)
        panel.getChildAt(0).performClick()
        // A click on the cell starts the app's activity, while the background view stays attached
        // to its window.
        assertEquals(app0.activityName, shadowOf(app).nextStartedActivity.component!!.className)
        assertNotNull(service.backgroundView.parent)
        (panel.parent as View).performLongClick()
        // A long press on the panel's container runs the home action. The panels then close, which
        // detaches the background view.
        assertEquals(Intent.CATEGORY_HOME, shadowOf(app).nextStartedActivity.categories.single())
        assertNull(service.backgroundView.parent)
    }

    @Test
    fun quickActionsShowWhereTheirVisibilitySaysBesideTheCircleFavouritesTheyCombineWithOrAlone() {
        // Picking index 1 of the current-set list adds a second circle favourite set. That set is
        // then cut by one slot, so its circle shows 7 rather than 8.
        val circle = screen(R.id.circle_favorite, CircleFavoriteSettingView::class.java)
        circle.findViewById<View>(R.id.current_set).click()
        pick(1) // a new set
        val second = realm.where(Collection::class.java).equalTo("type", "circleFavorite_").findAll()[1]!!
        realm.executeTransaction { second.slots.removeAt(0) }
        val quick = screen(R.id.quick_actions, QuickActionSettingView::class.java)
        // The quick actions are combined with the second set, and visibility index 1 shows them
        // only on the home screen.
        quick.findViewById<View>(R.id.set_combine_collection_show).click()
        choose(quick, "chooseShortcutsSetDialog", second.label)
        quick.findViewById<View>(R.id.visibility_option).click()
        pick(1) // on the home screen
        // Registers a launcher with MAIN, HOME and DEFAULT, so its package counts as a home screen
        // when it comes to the front.
        val home = ComponentName("com.example.home", "com.example.home.Home")
        shadowOf(app.packageManager).addActivityIfNotPresent(home)
        shadowOf(app.packageManager).addIntentFilterForActivity(home,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        // Away from home only the circle favourites show, as one layer of 8. With the launcher in
        // front, the 4 quick actions join the second set's 7.
        val service = openEdge()
        assertEquals(listOf(8), circles(service).map { it.childCount })
        service.onAppInFront("com.example.home")
        assertEquals(listOf(4, 7), circles(openEdge(service)).map { it.childCount })

        // After switching to quick actions only, a new service with the launcher in front shows
        // the 4 quick actions alone. This service is built directly, not from a started intent.
        quick.findViewById<View>(R.id.show_quick_action_only).click()
        assertEquals(listOf(4), circles(openEdge(service = Robolectric.buildService(NewServiceView::class.java).create().get().also { it.onAppInFront("com.example.home") })).map { it.childCount })
    }
}
