/*
 * Hosts the settings fragment for one edge inside a bare FragmentActivity and drives its rows. It
 * then reads the Edge record in Realm and the preferences to see what each row stored. prefs is
 * taken at construction, before any page is built. page grants overlay permission and commits the
 * fragment with commitNow, so its views exist when it returns. click and pick idle the main looper
 * so posted work lands first. forgetPurchases empties BillingClient.purchasedSkus after each test,
 * so a purchase added in one test cannot affect the next.
 */
package org.obverix.edgescreenapps.main.edgeSetting

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.main.about.AboutViewController
import org.obverix.edgescreenapps.model.Edge
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class EdgeSettingViewTest {
    private val prefs = startedPrefs()

    @After
    fun forgetPurchases() = BillingClient.purchasedSkus.clear()

    private fun page(edgeId: String): FragmentActivity {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EdgeSettingView.newInstance(edgeId)).commitNow()
        return activity
    }

    private fun click(activity: FragmentActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Queries afresh on every call, so each assertion sees the row as currently stored.
     */
    private fun edge(id: String) = Realm.getDefaultInstance().where(Edge::class.java).equalTo("edgeId", id).findFirst()!!

    /**
     * Taps the given index in the list of the newest alert dialog, the way a user chooses from a
     * list dialog.
     */
    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, index, 0) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachRowStoresWhatTheEdgeServiceReadsAndRestartsIt() {
        val activity = page("edge1")
        // One click on each of the first two rows stores their flags as false.
        click(activity, R.id.avoid_keyboard)
        click(activity, R.id.show_guide)
        // Choosing entry 1 for the recent set drops the recent collection: afterwards only the
        // quick action, circle favourite and grid favourite collections remain, and the recent row
        // is hidden.
        click(activity, R.id.recent_set)
        pick(1) // none
        click(activity, R.id.mode_layout)
        // Edge.MODE_GRID serves both as the list index and as the stored mode, so the dialog's
        // entries follow the mode numbers.
        pick(Edge.MODE_GRID)
        assertFalse(edge("edge1").avoidKeyboard)
        assertFalse(edge("edge1").useGuide)
        assertEquals(Edge.MODE_GRID, edge("edge1").mode)
        assertEquals(listOf("quickAction_", "circleFavorite_", "gridFavorite_"), edge("edge1").collections.map { it.type })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recent_set).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.grid_favorite_set).visibility)
        // Switching edge1 off stores edge_1_on as false and starts NewServiceView again.
        click(activity, R.id.enable_layout)
        assertFalse(prefs.getBoolean("edge_1_on", true))
        assertEquals("org.obverix.edgescreenapps.edgeService.NewServiceView",
            shadowOf(activity.application).nextStartedService.component!!.className)
    }

    @Test
    fun aFreeUserCannotSwitchEdge2OnAndAProUserCan() {
        val activity = page("edge2")
        // For a free user the click leaves edge_2_on false and shows the pro-only message.
        click(activity, R.id.enable_layout)
        assertFalse(prefs.getBoolean("edge_2_on", false))
        assertEquals(activity.getString(R.string.pro_only_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // The purchase is added, and the about screen is built before the second click, which then
        // switches edge 2 on.
        BillingClient.purchasedSkus += "premium_item_example"
        Robolectric.buildActivity(AboutViewController::class.java).setup()
        click(activity, R.id.enable_layout)
        assertTrue(prefs.getBoolean("edge_2_on", false))
    }

    @Test
    fun theTriggerZoneDialogShowsTheStoredValuesAndOkStoresNewOnes() {
        val activity = page("edge3")
        // For edge3 the dialog shows the stored offset of 400 dp and margin of 0 dp.
        click(activity, R.id.trigger_zone)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("400 dp", dialog.findViewById<TextView>(R.id.offset_value).text.toString())
        assertEquals("0 dp", dialog.findViewById<TextView>(R.id.margin_value).text.toString())
        // Moving the length bar to 320 updates its label at once; ok then stores 320 and closes
        // the dialog.
        dialog.findViewById<SeekBar>(R.id.length_seek_bar).progress = 320
        assertEquals("320 dp", dialog.findViewById<TextView>(R.id.length_value).text.toString())
        dialog.findViewById<View>(R.id.ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(320, edge("edge3").length)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun theStyleDialogListsTheImagesAndStoresThePickedOne() {
        val activity = page("edge1")
        click(activity, R.id.set_icon_edge)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_iconEdge)
        // The style list is laid out by hand at 1080 by 1920 so its children exist; it holds four
        // images, and child 1 stores the bar image under edge1's key.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(4, list.adapter!!.itemCount)
        list.getChildAt(1).performClick()
        assertEquals("iconedge/edge_bar.png", prefs.getString("set_icon_edge_1_key", null))
    }
}
