/*
 * Checks that a set of quick actions chosen or deleted in one place is named consistently across
 * the app. The places are the quick action setting screen, an edge's settings page, the panel
 * manager, more settings and the running edge service. Helpers open each screen from MainView's
 * rows, pick list items in the latest AlertDialog and send touches to the service's edge view. The
 * tests read the set names back from each screen. They count the quick action ring's slots and
 * list the open panels in the service. Dialog clicks post work, so each step idles the main looper
 * for 500 ms.
 */
package org.obverix.edgescreenapps.edgeService

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.main.edgeSetting.EdgeSettingView
import org.obverix.edgescreenapps.main.moreSetting.MoreSettingViewController
import org.obverix.edgescreenapps.panelViewManager.RecyclerBannerActivity
import org.obverix.edgescreenapps.quickActionSetting.QuickActionSettingView
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The sets of quick actions as the setting screen, the edge page, the panel manager, more settings and the service name them. */
@RunWith(RobolectricTestRunner::class)
class SetsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = startedPrefs()
    /**
     * One MainView is shared by the helpers, which start the other screens from its rows.
     */
    private val main = Robolectric.buildActivity(MainView::class.java).setup().get()
    /**
     * Expected label of the set with this number, formatted by Utility.createCollectionLabel from
     * the outer ring string.
     */
    private fun set(number: Long) = Utility.createCollectionLabel(app.getString(R.string.main_outer_ring_setting), number)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Clicks the row at index in the newest AlertDialog's list, then lets the posted work run.
     */
    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, index, 0) }
        idle()
    }

    /** The general page's quick action row. */
    private fun quickActionSetting(): QuickActionSettingView {
        main.findViewById<View>(R.id.quick_actions).click()
        // Builds the screen from the intent the click started, so the test goes through the real
        // navigation.
        return Robolectric.buildActivity(QuickActionSettingView::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun manager(): RecyclerBannerActivity {
        main.findViewById<View>(R.id.panel_view).click()
        return Robolectric.buildActivity(RecyclerBannerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun edgePage(): ActivityController<FragmentActivity> {
        // Overlay permission is granted first, since the edge page is shown with it.
        ShadowSettings.setCanDrawOverlays(true)
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow attaches the fragment for edge1 at once, so its views exist when the caller
        // reads them.
        page.get().supportFragmentManager.beginTransaction().add(android.R.id.content, EdgeSettingView.newInstance("edge1")).commitNow()
        return page
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * dx 0 gives a tap; otherwise four moves split the distance, for example dx -300 gives x 225,
     * 150, 75 and 0, and the up lands at the final x.
     */
    private fun touch(view: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        if (dx != 0f) for (i in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300f + dx * i / 4, 300f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 300f + dx, 300f, 0))
        idle()
    }

    /** The names of the panels open, below the clock and the indicator. */
    private fun panels(service: NewServiceView): List<String> {
        // The scroll view's content; rows from index 2 on are panels, each a LinearLayout whose
        // first child is its title.
        val content = (service.backgroundView.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        return (2 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<LinearLayout>().map { (it.getChildAt(0) as TextView).text.toString() }
    }

    /** The slots of the quick actions' ring around the touch point. */
    private fun ring(service: NewServiceView) = (service.backgroundView.getChildAt(1) as android.view.ViewGroup).childCount

    @Test
    fun aDeletedSetGivesWayToTheFirstOfItsTypeWhereverItWasNamed() {
        // Swipe left shows the first set, as more settings stores it.
        val more = Robolectric.buildActivity(MoreSettingViewController::class.java).setup().get()
        // The expansion edge is switched on before the swipe setting, and the test waits until the
        // pref is stored.
        more.findViewById<View>(R.id.activate_edge_expansion).performClick()
        waitFor { prefs.getBoolean("activate_expansion_edge", false) }
        more.findViewById<View>(R.id.set_swipe_left).performClick()
        // Index 1 in the type list selects a set of shortcuts.
        pick(1) // a set of shortcuts
        val chooser = more.supportFragmentManager.findFragmentByTag("chooseShortcutsSetDialog")!!
        waitFor {
            val list = chooser.requireView().findViewById<RecyclerView>(R.id.list_view)
            // Laid out at 1000 by 4000 so the list creates its rows, then the row whose label is
            // set 1 is clicked.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.text(R.id.label) == set(1) }?.performClick() != null
        }
        // The stored value is the type prefix plus the id of the default quick action collection.
        waitFor { prefs.getString("activate_swipe_left", null) == "Shortcuts/" + Utility.getIdCollectionDefault("quickAction_") }

        val screen = quickActionSetting()
        screen.findViewById<View>(R.id.current_set).click()
        pick(1) // a new set
        screen.findViewById<View>(R.id.size).click()
        pick(5) // of 6 slots
        screen.findViewById<View>(R.id.current_set).click()
        pick(0) // back to the first
        // Deleting set 1 after set 2 was created leaves set 2 as the first of its type.
        screen.findViewById<View>(R.id.delete_image_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // Set 2 must now be named in the setting screen, the edge page and the panel manager.
        assertEquals(set(2), quickActionSetting().window.decorView.text(R.id.current_set_text))
        assertEquals(set(2), edgePage().get().window.decorView.text(R.id.quick_actions_set_description))
        assertEquals(set(2), manager().window.decorView.text(R.id.quick_actions_panel_description))
        val service = Robolectric.buildService(NewServiceView::class.java).create().get()
        // A 300 px swipe left shows the set chosen for swipe left, now set 2.
        touch(service.edge1View, -300f)
        assertEquals(listOf(set(2)), panels(service))
        service.closePanels()
        touch(service.edge1View, 0f)
        // A tap opens the ring, whose 6 slots match the size given to set 2.
        assertEquals(6, ring(service))
    }

    @Test
    fun theLatestPickOfAnEdgesSetWinsAndBothScreensNameIt() {
        val screen = quickActionSetting()
        screen.findViewById<View>(R.id.current_set).click()
        pick(1) // a new set
        screen.findViewById<View>(R.id.size).click()
        pick(5) // of 6 slots
        // The edge page is opened before the manager changes the set, so it has to refresh on
        // resume.
        val page = edgePage()

        val manager = manager()
        manager.findViewById<View>(R.id.quick_actions_panel).click()
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Pausing and resuming makes the page read the set again.
        page.pause().resume()
        assertEquals(set(2), page.get().window.decorView.text(R.id.quick_actions_set_description))
        val service = Robolectric.buildService(NewServiceView::class.java).create().get()
        touch(service.edge1View, 0f)
        assertEquals(6, ring(service))
        service.closePanels()

        page.get().findViewById<View>(R.id.quick_actions_set).performClick()
        // Choosing set 1 on the edge page is the latest pick, and the manager then names it too.
        pick(0)
        assertEquals(set(1), page.get().window.decorView.text(R.id.quick_actions_set_description))
        assertEquals(set(1), manager().window.decorView.text(R.id.quick_actions_panel_description))
        touch(service.edge1View, 0f)
        // Set 1 has 4 slots, so the ring shrinks from 6 to 4 in the same service.
        assertEquals(4, ring(service))
    }
}
