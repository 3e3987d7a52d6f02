/*
 * Opens edge 1 of a freshly built service, using the data laid down by startedPrefs, and checks
 * the panels and circles it shows and what their items do. tap sends a short touch to an edge view
 * and idles half a second. all collects every view of a given type from the background view's tree
 * in depth-first order. Slots are changed in Realm transactions before the service is built.
 */
package org.obverix.edgescreenapps.edgeService

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The panels an edge opens, with the first-start data. */
@RunWith(RobolectricTestRunner::class)
class PanelsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = startedPrefs()
    private val realm = Realm.getDefaultInstance()
    /**
     * The first app item of the start data, which tests put into slots.
     */
    private val appItem = realm.where(Item::class.java).equalTo("type", "app_").findFirst()!!

    /**
     * A live Realm list, so changes to it must happen inside a transaction.
     */
    private fun circleSlots() = realm.where(Collection::class.java).equalTo("type", "circleFavorite_").findFirst()!!.slots

    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    private fun openEdge1(): NewServiceView {
        val service = Robolectric.buildService(NewServiceView::class.java).create().get()
        tap(service.edge1View)
        return service
    }

    @Test
    fun anEdgeShowsItsPanelsWithTheClockAndAnAppSlotStartsTheApp() {
        realm.executeTransaction { circleSlots()[0].apply { type = "item_"; stage1Item = appItem } }
        val service = openEdge1()
        val texts = all(service.backgroundView, TextView::class.java).map { it.text.toString() }
        // The first text in the tree is the clock, in HH:mm at the current time.
        assertEquals(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()), texts[0])
        // Of all the texts, only the recent collection's label ends in " 1".
        assertEquals(listOf(realm.where(Collection::class.java).equalTo("type", "recent_").findFirst()!!.label), texts.filter { it.endsWith(" 1") })
        // The tree holds two grids, with 20 and 6 cells.
        assertEquals(listOf(20, 6), all(service.backgroundView, GridLayout::class.java).map { it.childCount })
        // Children 1 and 2 of the background view are the circles around the touch, with 4 and 8
        // slots.
        val circles = (1..2).map { service.backgroundView.getChildAt(it) as ViewGroup }
        assertEquals(listOf(4, 8), circles.map { it.childCount })
        // The first favourite slot, which holds the app item, starts that app and closes the
        // panels.
        circles[1].getChildAt(0).performClick()
        assertEquals(appItem.activityName, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(null, service.backgroundView.parent)
    }

    @Test
    fun aFolderSlotShowsItsItems() {
        val apps = realm.where(Item::class.java).equalTo("type", "app_").findAll().take(2)
        // Slot 1 of the circle favourites becomes a folder holding two app items.
        realm.executeTransaction { circleSlots()[1].apply { type = "folder_"; items.addAll(apps) } }
        val service = openEdge1()
        (service.backgroundView.getChildAt(2) as ViewGroup).getChildAt(1).performClick()
        // After the idle, clicking the folder's slot has opened a grid of its items, which is the
        // last GridLayout in the tree.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(apps.size, all(service.backgroundView, GridLayout::class.java).last().childCount)
    }

    @Test
    fun backClosesThePanels() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true) // as after the touch that opened them
        val service = openEdge1()
        // A back key sent to the background view closes the panels and detaches the view from its
        // window.
        service.backgroundView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(null, service.backgroundView.parent)
    }

    @Test
    fun aBackgroundColourChangedInMoreSettingsShowsAfterTheRestart() {
        ShadowSettings.setCanDrawOverlays(true)
        // The colour is written straight to the preferences and the service restarted, so the
        // service built from the started intent reads it.
        prefs.edit().putInt("background_color", 0x7f112233).commit()
        Utility.restartService(app)
        val service = Robolectric.buildService(NewServiceView::class.java, shadowOf(app).nextStartedService).create().get()
        tap(service.edge1View)
        assertEquals(0x7f112233, (service.backgroundView.background as ColorDrawable).color)
    }
}
