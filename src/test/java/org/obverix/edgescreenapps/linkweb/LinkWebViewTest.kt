/*
 * Drives the link list screen under Robolectric through its real views. Links are added through
 * the add dialog, filtered through the search box, removed by a swipe plus a confirmation, and
 * then picked for a slot or a folder stored in Realm. Each helper acts like a user and then idles
 * the main looper, so posted work lands before the next assertion. The slot and folder objects are
 * fetched before the clicks and read after them, and they are expected to show what the screen
 * wrote.
 */
package org.obverix.edgescreenapps.linkweb

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LinkWebViewTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each use fetches the main looper's shadow afresh rather than keeping
     * one from construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun linksAreAddedSearchedDeletedAndPickedForASlotAndAFolder() {
        startedPrefs()
        val links = Robolectric.buildActivity(LinkWebView::class.java).setup().get()
        // An address without an http or https scheme is refused with a toast; the later check for
        // exactly two labels shows it was not stored.
        addLink(links, "News", "news.example.org")
        assertEquals(app.getString(R.string.must_contain_http_or_https), ShadowToast.getTextOfLatestToast())
        addLink(links, "News", "https://news.example.org")
        addLink(links, "Mail", "http://mail.example.org")
        assertEquals(listOf("News", "Mail"), labels(links))

        // Upper-case NEW still matches News, so the filter ignores case.
        search(links, "NEW")
        assertEquals(listOf("News"), labels(links))
        // The empty query brings both rows back before the swipe, so position 1 is Mail. The swipe
        // opens a confirmation dialog, and only its positive button deletes.
        search(links, "")
        swipeAway(links, 1)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        looper.idle()
        assertEquals(listOf("News"), labels(links))

        val realm = Realm.getDefaultInstance()
        // Overlay permission is granted before the slot screen is built; that screen later starts
        // the edge service.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val slot = realm.where(Slot::class.java).equalTo("slotId", "circleFavorite_default_0").findFirst()!!
        // With haveSlot and slotID, a tap stores the link in that slot.
        val forSlot = Robolectric.buildActivity(LinkWebView::class.java, Intent(app, LinkWebView::class.java)
            .putExtra("haveSlot", true).putExtra("slotID", slot.slotId)).setup().get()
        // Row 0 is News, the only link left after the deletion.
        row(forSlot, 0).performClick()
        looper.idle()
        // The slot becomes an item slot whose stage1Item carries the address; the screen then
        // finishes and starts NewServiceView.
        assertEquals("item_", slot.type)
        assertEquals("https://news.example.org", slot.stage1Item!!.addressWeb)
        assertTrue(forSlot.isFinishing)
        assertEquals("org.obverix.edgescreenapps.edgeService.NewServiceView", shadowOf(app).nextStartedService.component!!.className)

        val folder = realm.where(Slot::class.java).equalTo("slotId", "circleFavorite_default_1").findFirst()!!
        // The slot must be a folder before the folder screen opens on it.
        realm.executeTransaction { folder.type = "folder_" }
        val forFolder = Robolectric.buildActivity(LinkWebView::class.java, Intent(app, LinkWebView::class.java)
            .putExtra("haveFolder", true).putExtra("folderID", folder.slotId)).setup().get()
        // In folder mode a tap adds the link to the folder's items, gives the folder an icon
        // bitmap and ticks the row's check box.
        row(forFolder, 0).performClick()
        looper.idle()
        assertEquals(listOf("News"), folder.items.map { it.label })
        assertNotNull(folder.iconBitmap)
        assertTrue(row(forFolder, 0).findViewById<CheckBox>(R.id.item_check_box).isChecked)
    }

    /**
     * Checks that a filtered list stays filtered after a deletion, and that each tap in folder
     * mode causes exactly one full refresh.
     */
    @Test
    fun theListFollowsOnlyTheLatestSearchAndEachFolderTickRefreshesItOnce() {
        startedPrefs()
        val realm = Realm.getDefaultInstance()
        val folder = realm.where(Slot::class.java).equalTo("slotId", "circleFavorite_default_1").findFirst()!!
        realm.executeTransaction { folder.type = "folder_" }
        val links = Robolectric.buildActivity(LinkWebView::class.java, Intent(app, LinkWebView::class.java)
            .putExtra("haveFolder", true).putExtra("folderID", folder.slotId)).setup().get()
        addLink(links, "News", "https://news.example.org")
        addLink(links, "Mail", "http://mail.example.org")
        search(links, "mail")
        assertEquals(listOf("Mail"), labels(links))
        // Only Mail is shown, so position 0 is Mail; the empty list afterwards shows the filter
        // still applies after the delete.
        swipeAway(links, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        looper.idle()
        assertEquals(emptyList<String>(), labels(links))

        // Clearing the search shows News alone, at position 0.
        search(links, "")
        var refreshes = 0
        // onChanged counts only whole-list changes such as notifyDataSetChanged, not range
        // updates.
        list(links).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { refreshes++ }
        })
        // The counter is zeroed after each tap, so every tap on its own must cause exactly one
        // refresh; after three taps the folder holds News once.
        repeat(3) {
            row(links, 0).performClick()
            looper.idle()
            assertEquals(1, refreshes)
            refreshes = 0
        }
        assertEquals(listOf("News"), folder.items.map { it.label })
    }

    /**
     * Opens the add dialog, fills the name and address fields of its custom view and presses the
     * positive button, idling after the dialog opens and after it is confirmed.
     */
    private fun addLink(links: LinkWebView, name: String, address: String) {
        links.findViewById<View>(R.id.add_link_web).performClick()
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.customView!!.findViewById<EditText>(R.id.name_web).setText(name)
        dialog.customView!!.findViewById<EditText>(R.id.address_web).setText(address)
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        looper.idle()
    }

    /** The search waits for typing to pause. */
    private fun search(links: LinkWebView, text: String) {
        // Passing false leaves the query unsubmitted; the real 200 ms sleep covers the typing
        // pause before the looper is idled.
        links.findViewById<SearchView>(R.id.search_link_web).setQuery(text, false)
        Thread.sleep(200)
        looper.idle()
    }

    /**
     * Measures and lays out at exactly 480 by 800 on every call, so view holders exist for the
     * rows that fit.
     */
    private fun list(links: LinkWebView) = links.findViewById<RecyclerView>(R.id.link_web_list_view).apply {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 800)
    }

    /**
     * The !! fails the test when the position has no laid-out holder, for example a row below the
     * 800-pixel height.
     */
    private fun row(links: LinkWebView, position: Int) = list(links).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Reads the label of every adapter position, so it relies on all rows fitting in the layout.
     */
    private fun labels(links: LinkWebView) = (0 until list(links).adapter!!.itemCount)
        .map { row(links, it).findViewById<TextView>(R.id.item_check_box_label).text.toString() }

    /** A finger drags the row across the list. */
    private fun swipeAway(links: LinkWebView, position: Int) {
        val list = list(links)
        // The touch runs along the row's vertical centre.
        val y = row(links, position).let { (it.top + it.bottom) / 2f }
        val start = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 20f, y, 0))
        // Ten moves of 45 pixels, 10 ms apart, carry the finger from x 20 to x 470, which is where
        // the up event lands at 110 ms.
        for (step in 1..10) list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10L, MotionEvent.ACTION_MOVE, 20f + step * 45f, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 470f, y, 0))
        // Two seconds of looper time let the delayed work from the swipe run.
        looper.idleFor(Duration.ofSeconds(2))
    }
}
