/*
 * Checks the grid favourites setting screen and its effect on the edge service. Choosing columns,
 * rows and a background colour must update the default grid collection in Realm, and a slot click
 * must open SetItemsViewControll with its index. Emptying a slot must clear it. Once edge 1 is
 * switched to grid mode and the restarted service is built, the panel opened by a touch must show
 * the same size and colour.
 */
package org.obverix.edgescreenapps.gridFavoriteSetting

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.edgeService.NewServiceView
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Edge
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.setItems.SetItemsViewControll
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** The grid favourites' setting screen as the general page opens it. */
@RunWith(RobolectricTestRunner::class)
class GridFavoriteSettingViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val realm = Realm.getDefaultInstance()
    /**
     * A getter, so each use reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, index, 0) }
        looper.idle()
    }

    /**
     * Lays the list out at 1000 by 3000 so the holder at index exists, then returns its row.
     */
    private fun slotView(screen: GridFavoriteSettingView, index: Int): View {
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun columnsRowsAndColourShowInTheServiceAfterTheRestartAndSlotsAreSetAndEmptied() {
        startedPrefs()
        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        main.findViewById<View>(R.id.grid_favorite).click()
        val screen = Robolectric.buildActivity(GridFavoriteSettingView::class.java, shadowOf(main).nextStartedActivity).setup().get()
        screen.findViewById<View>(R.id.columns_count).click()
        // Index 4 gives 5 columns and index 1 gives 2 rows, since the lists start at 1.
        pick(4) // 5 columns
        screen.findViewById<View>(R.id.rows_count).click()
        pick(1) // 2 rows
        screen.findViewById<View>(R.id.value_background_grid).click()
        looper.idle()
        val colours = screen.supportFragmentManager.findFragmentByTag("backgroundColor") as ColorPickerDialog
        // The colour is written into the dialog's private color field, so the positive button
        // reports it as the choice.
        ColorPickerDialog::class.java.getDeclaredField("color").apply { isAccessible = true }.setInt(colours, 0xFF336699.toInt())
        (colours.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        val grid = realm.where(Collection::class.java).equalTo("collectionId", "gridFavorite_default").findFirst()!!
        // 5 columns by 2 rows gives 10 slots.
        assertEquals(listOf(5, 2, 0xFF336699.toInt(), 10), listOf(grid.columnCount, grid.rowCount, grid.backgroundColor, grid.slots.size))

        slotView(screen, 3).performClick()
        val setItems = shadowOf(screen).nextStartedActivity
        assertEquals(SetItemsViewControll::class.java.name, setItems.component!!.className)
        // The item index sent is the tapped position, 3.
        assertEquals(3, setItems.getIntExtra("itemIndex", -1))
        val app0 = realm.where(Item::class.java).equalTo("type", "app_").findFirst()!!
        // Slot 0 gets an app first, so emptying it has something to clear.
        realm.executeTransaction { grid.slots[0]!!.apply { type = "item_"; stage1Item = app0 } }
        slotView(screen, 0).performLongClick()
        // Index 4 in the long-press menu empties the slot, leaving type null_ and no item.
        pick(4) // empty the slot
        assertEquals("null_", grid.slots[0]!!.type)
        assertNull(grid.slots[0]!!.stage1Item)

        realm.executeTransaction { realm.where(Edge::class.java).equalTo("edgeId", "edge1").findFirst()!!.mode = Edge.MODE_GRID }
        // The test expects the next started service to be NewServiceView and builds it from that
        // intent.
        val restarted = shadowOf(app).nextStartedService
        assertEquals(NewServiceView::class.java.name, restarted.component!!.className)
        val service = Robolectric.buildService(NewServiceView::class.java, restarted).create().get()
        // A lambda, so the window list is read again after the touch adds the panel window.
        val windows = { Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views }
        // The last window added at creation is taken as edge 1.
        val edge1 = windows().last()
        val t = SystemClock.uptimeMillis()
        // A down then an up 50 ms later at (5, 50) is a tap on the edge.
        edge1.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 50f, 0))
        edge1.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 50f, 0))
        looper.idleFor(java.time.Duration.ofMillis(500))
        // The only GridLayout with 10 children is the favourites grid.
        val panel = grids(windows().last()).single { it.childCount == 10 }
        assertEquals(listOf(5, 2, 10), listOf(panel.columnCount, panel.rowCount, panel.childCount))
        // The chosen colour is painted on the grid's parent LinearLayout as a ColorDrawable.
        assertEquals(0xFF336699.toInt(), ((panel.parent as LinearLayout).background as android.graphics.drawable.ColorDrawable).color)
    }

    /**
     * Depth-first list of every GridLayout in the tree, the root first.
     */
    private fun grids(view: View): List<GridLayout> = (if (view is GridLayout) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { grids(group.getChildAt(it)) } } ?: emptyList())
}
