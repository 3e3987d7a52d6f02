/*
 * Works the panel manager screen opened from the general page, then checks the panels the edge
 * service lists. card scrolls the manager's banner to a position and idles, so that position's
 * view holder is bound before use. panelsOfEdge1 builds a fresh service, taps edge 1 and keeps
 * that service in a field for later checks. The order list is reordered by calling its
 * ItemTouchHelper callback directly, and the saved order is read back from MyPrefsPanel.
 */
package org.obverix.edgescreenapps.edgeService

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Slot
import org.obverix.edgescreenapps.panelViewManager.RecyclerBannerActivity
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The panel manager, opened from the general page, and the panels the edge service then shows. */
@RunWith(RobolectricTestRunner::class)
class PanelManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = startedPrefs()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openManager(): RecyclerBannerActivity {
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        main.findViewById<View>(R.id.panel_view).click()
        return Robolectric.buildActivity(RecyclerBannerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun card(activity: RecyclerBannerActivity, position: Int): View {
        // The banner's RecyclerView is its first child. Scrolling and idling bind the card, and !!
        // throws if it still isn't laid out.
        val banner = activity.findViewById<ViewGroup>(R.id.recycler_banner_view).getChildAt(0) as RecyclerView
        banner.scrollToPosition(position)
        idle()
        return banner.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Holds the service from the last panelsOfEdge1 call, so a test can inspect its background
     * view.
     */
    private var service: NewServiceView? = null

    /** The panels edge 1 opens in its list. */
    private fun panelsOfEdge1(): List<LinearLayout> {
        val service = Robolectric.buildService(NewServiceView::class.java).create().get().also { this.service = it }
        val t = SystemClock.uptimeMillis()
        service.edge1View.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 50f, 0))
        service.edge1View.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 50f, 0))
        // Half a second of idle time lets the opening finish before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        val content = (service.backgroundView.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        // The first two children of the list are skipped, and only LinearLayout children count as
        // panels.
        return (2 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<LinearLayout>()
    }

    private fun name(panel: LinearLayout) = (panel.getChildAt(0) as TextView).text.toString()

    @Test
    fun panelsSwitchedOnAndDraggedShowInTheServiceInTheirOrder() {
        val activity = openManager()
        // Switches the cards at positions 4 and 0; each card is scrolled into view first.
        card(activity, 4).findViewById<SwitchCompat>(R.id.banner_switch).performClick()
        card(activity, 0).findViewById<SwitchCompat>(R.id.banner_switch).performClick()
        val order = activity.findViewById<RecyclerView>(R.id.recycler_view_orderpanel)
        // ItemTouchHelper attaches itself to the list as an item decoration, so the first
        // decoration is the helper. Its private mCallback field is read by reflection so onMove
        // can be called without a touch drag.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(order.getItemDecorationAt(0)) as ItemTouchHelper.Callback
        // Moves row 5 to the top, then row 1 onto row 2. From an order written 01234567 this gives
        // 50123467 and then 51023467, the string checked below.
        drag.onMove(order, order.findViewHolderForAdapterPosition(5)!!, order.findViewHolderForAdapterPosition(0)!!)
        idle()
        drag.onMove(order, order.findViewHolderForAdapterPosition(1)!!, order.findViewHolderForAdapterPosition(2)!!)
        // notifyDataSetChanged rebinds every row, so the labels read next reflect the moves.
        order.adapter!!.notifyDataSetChanged()
        idle()
        val rows = (0 until 8).map { order.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.label_order_panel).text }
        assertEquals(listOf("Calculator", "Circle favourites", "Quick actions", "Grid favourites"), rows.take(4))
        assertEquals("51023467", app.getSharedPreferences("MyPrefsPanel", 0).getString("order_panel_view_key", null))

        val recent = Realm.getDefaultInstance().where(Collection::class.java).equalTo("type", "recent_").findFirst()!!.label
        // Edge 1 then lists Calculator before Music, following the saved order, and ends with the
        // recent collection's panel.
        assertEquals(listOf("Calculator", "Music", recent), panelsOfEdge1().map(::name))
    }

    @Test
    fun anotherCollectionPickedForTheQuickActionPanelShowsItsSlots() {
        val realm = Realm.getDefaultInstance()
        // Adds a second quick-action collection with two empty slots, so the chooser offers a
        // second choice.
        realm.executeTransaction {
            it.copyToRealm(Collection().apply {
                collectionId = "quickAction_2"; type = "quickAction_"; label = "Quick actions 2"
                repeat(2) { index -> slots.add(Slot().apply { slotId = "quickAction_2_$index"; type = "null_" }) }
            })
        }
        val activity = openManager()
        activity.findViewById<View>(R.id.quick_actions_panel).click()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Position 1 in the chooser picks the new collection.
        dialog.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Quick actions 2", activity.findViewById<TextView>(R.id.quick_actions_panel_description).text)
        // Clicking card 0 opens the quick action setting for the chosen collection, passed as the
        // collectionId extra.
        card(activity, 0).performClick()
        val setting = shadowOf(activity).nextStartedActivity
        assertEquals("org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView", setting.component!!.className)
        assertEquals("quickAction_2", setting.getStringExtra("collectionId"))

        panelsOfEdge1()
        // Child 1 of the background view shows the chosen collection's two slots.
        assertEquals(2, (service!!.backgroundView.getChildAt(1) as ViewGroup).childCount)

        // Clicking the row changes both the saved preference and the switch shown in it.
        activity.findViewById<View>(R.id.switch_panel_left).click()
        assertTrue(prefs.getBoolean("turn_on_panel_left_key", false))
        assertTrue(activity.findViewById<SwitchCompat>(R.id.switch_panel_left_switch).isChecked)
    }
}
