/*
 * Checks the edge service's own windows and gestures: where each edge window sits, what a swipe on
 * an edge runs, how long a removal lasts, how a restart applies a changed setting and how the
 * black list hides the edges. Settings are written straight into the preferences from
 * startedPrefs, and into Realm, before the service is built. The window list is read back from the
 * window manager's shadow. swipe sends a full gesture through an edge view and idles the main
 * looper, so the handlers it posts have run before the assertions.
 */
package org.obverix.edgescreenapps.edgeService

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.SeekBar
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.model.Edge
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.model.Slot
import org.obverix.edgescreenapps.service.RemoveEdgeDialogActivity
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewServiceViewTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = startedPrefs()
    private val realm = Realm.getDefaultInstance()
    /**
     * Turns the dp values saved for an edge into the pixels of its window. toInt truncates, the
     * same way in each assertion.
     */
    private val density = app.resources.displayMetrics.density

    private fun edge(id: String) = realm.where(Edge::class.java).equalTo("edgeId", id).findFirst()!!

    private fun windows(): List<View> = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    /**
     * Worked example for dx = −300: the four moves go to x = 225, 150, 75 and 0, and the up lands
     * at 0 after 40 ms.
     */
    private fun swipe(view: View, dx: Float, dy: Float = 0f) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 300f, 0))
        for (i in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300f + dx * i / 4, 300f + dy * i / 4, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300f + dx, 300f + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachEdgeThatIsOnIsAWindowAtItsTriggerZone() {
        // Overlay permission is granted so the service may add its windows.
        ShadowSettings.setCanDrawOverlays(true)
        prefs.edit().putBoolean("edge_2_on", true).commit()
        realm.executeTransaction { edge("edge2").apply { sensitive = 20; length = 300; offset = 250 } }
        Robolectric.buildService(NewServiceView::class.java).create()
        // Edge 1 and the switched-on edge 2 each get one window; the second window in the list is
        // edge 2's.
        assertEquals(listOf(11, 22), windows().map { it.id })
        val para = windows()[1].layoutParams as WindowManager.LayoutParams
        // Sensitivity sets the window width, length its height and offset its y, each in dp. Here
        // 20, 300 and 250 dp become pixels at the display density.
        assertEquals((20 * density).toInt(), para.width)
        assertEquals((300 * density).toInt(), para.height)
        assertEquals((250 * density).toInt(), para.y)
        assertEquals(Gravity.TOP or Gravity.LEFT, para.gravity)
    }

    @Test
    fun aSwipeLeftRunsTheActionStoredForItAndTheDefaultStartsTheVolumeDialog() {
        prefs.edit().putBoolean("activate_expansion_edge", true).commit()
        val service = Robolectric.buildService(NewServiceView::class.java).create().get()
        // With no action stored for a left swipe, the default opens the audio dialog activity.
        swipe(service.edge1View, -300f)
        assertEquals("org.obverix.edgescreenapps.dialogActivity.AudioDialogActivity",
            shadowOf(app).nextStartedActivity.component!!.className)
        // The stored value is the label text of the home shortcut, the same string the setting
        // offers.
        prefs.edit().putString("activate_swipe_left", app.getString(org.obverix.edgescreenapps.R.string.setting_shortcut_home)).commit()
        swipe(service.edge1View, -300f)
        assertEquals("android.intent.category.HOME", shadowOf(app).nextStartedActivity.categories.single())
    }

    @Test
    fun theTimePickedInTheRemoveEdgeDialogAppliesToTheRemovalThatOpenedIt() {
        prefs.edit().putBoolean("activate_expansion_edge", true).commit()
        val service = Robolectric.buildService(NewServiceView::class.java).create().get()
        swipe(service.edge1View, 0f, 300f) // swipe down: remove the edges
        // The removal hides edge 1 at once and starts the dialog activity, which is then built
        // from that intent.
        assertEquals(View.GONE, service.edge1View.visibility)
        Robolectric.buildActivity(RemoveEdgeDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val bar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.remove_edge_seek_bar)
        // Setting progress alone does not run the listener's stop callback, so the callback is
        // called by hand to apply the picked time.
        bar.progress = 3
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        // Progress 3 keeps the edge hidden at 2.5 s and shows it again by 3.5 s, so the removal it
        // picked ends in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertEquals(View.GONE, service.edge1View.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(View.VISIBLE, service.edge1View.visibility)
    }

    @Test
    fun aChangedSettingShowsAfterTheRestart() {
        ShadowSettings.setCanDrawOverlays(true)
        val first = Robolectric.buildService(NewServiceView::class.java).create()
        realm.executeTransaction { edge("edge1").length = 222 }
        // restartService stops the running service, which the stopped-service record confirms, and
        // starts it again. The first instance is destroyed by hand before the new one is built
        // from the started intent.
        Utility.restartService(app)
        assertEquals(NewServiceView::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        first.destroy()
        Robolectric.buildService(NewServiceView::class.java, shadowOf(app).nextStartedService).create()
        // Only the new window remains, with its height from the 222 dp written before the restart.
        assertEquals((222 * density).toInt(), windows().single().layoutParams.height)
    }

    @Test
    fun theEdgesStayHiddenWhileAnAppOfTheBlackListIsInFront() {
        realm.executeTransaction {
            // A slot with id excludeSet holding an item of com.example.game acts as the black
            // list.
            it.copyToRealm(Slot().apply { slotId = "excludeSet"; items.add(Item().apply { itemId = "app_x"; packageName = "com.example.game" }) })
        }
        val service = Robolectric.buildService(NewServiceView::class.java).create().get()
        val accessibility = Robolectric.buildService(EdgeAccessibilityService::class.java).create().get()
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = "com.example.game" }
        // A window-state change with the black-listed package in front hides edge 1. A change to
        // another package, here the launcher, shows it again.
        accessibility.onAccessibilityEvent(event)
        assertEquals(View.GONE, service.edge1View.visibility)
        accessibility.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply { packageName = "com.android.launcher" })
        assertEquals(View.VISIBLE, service.edge1View.visibility)
    }
}
