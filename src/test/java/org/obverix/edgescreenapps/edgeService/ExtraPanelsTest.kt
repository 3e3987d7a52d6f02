/*
 * Turns on one extra panel at a time through the MyPrefsPanel preferences, builds the edge
 * service, taps edge 1 and works the panel's content views. service writes the flag with commit
 * before creating the service, so the flag is stored when the service starts. open finds the panel
 * by its title text and returns its body. The calendar test supplies events through a stub content
 * provider, and the compass test feeds fake readings through the sensor manager's shadow.
 */
package org.obverix.edgescreenapps.edgeService

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import java.util.Calendar

/** The music, calculator, calendar and compass panels, switched on in the panel manager. */
@RunWith(RobolectricTestRunner::class)
class ExtraPanelsTest {
    private val app = RuntimeEnvironment.getApplication()

    init {
        startedPrefs()
    }

    private fun service(tag: String): NewServiceView {
        app.getSharedPreferences("MyPrefsPanel", Context.MODE_PRIVATE).edit().putBoolean(tag, true).commit()
        return Robolectric.buildService(NewServiceView::class.java).create().get()
    }

    /** Opens edge 1 and gives the content of the panel with this name. */
    private fun open(service: NewServiceView, name: String): LinearLayout {
        val t = SystemClock.uptimeMillis()
        service.edge1View.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 50f, 0))
        service.edge1View.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 50f, 0))
        // Half a second of idle time lets the work posted after the tap finish before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Each panel is a LinearLayout whose child 0 is its title and child 1 its body. Other
        // kinds of children in the list are dropped by the type filter, and first throws if no
        // title matches.
        val content = (service.backgroundView.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        val panel = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<LinearLayout>()
            .first { (it.getChildAt(0) as? TextView)?.text == name }
        return panel.getChildAt(1) as LinearLayout
    }

    /**
     * Gathers the text of every TextView in the tree, in depth-first order.
     */
    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (view as ViewGroup).let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }

    @Test
    fun theCalculatorWorksOutWhatIsTyped() {
        // Keys are found by their text. 2+3*4= must show 14, not 20, so multiplication binds
        // before addition: 3 × 4 = 12, then plus 2.
        val calculator = open(service("CACULATOR"), "Calculator")
        val keys = calculator.getChildAt(1) as GridLayout
        "2+3*4=".forEach { key -> (0 until keys.childCount).map { keys.getChildAt(it) as TextView }.first { it.text == key.toString() }.performClick() }
        assertEquals("14", (calculator.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun theMusicKeysGoToThePlayer() {
        val service = service("MUSIC")
        val music = open(service, "Music")
        (0 until music.childCount).map { music.getChildAt(it) }.first { it.contentDescription == "Next" }.performClick()
        // The audio manager's shadow records each dispatched media key event. The Next button
        // yields two events, both with the next-track code.
        val sent = shadowOf(service.getSystemService(Context.AUDIO_SERVICE) as AudioManager).dispatchedMediaKeyEvents
        assertEquals(listOf(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_NEXT), sent.map { it.keyCode })
    }

    /**
     * Stub calendar provider. Every query returns one row titled Dentist at the current time, with
     * its values placed by position under whatever columns the caller asked for.
     */
    class Events : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf("Dentist", System.currentTimeMillis(), 0)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theCalendarShowsThisMonthAndTodaysEventsOnceAllowed() {
        Robolectric.setupContentProvider(Events::class.java, CalendarContract.AUTHORITY)
        val service = service("CALENDAR")
        // The last day number of the current month, which must appear in the month grid.
        val days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH).toString()
        var calendar = open(service, "Calendar")
        assertTrue(texts(calendar.getChildAt(1)).contains(days))
        // Without READ_CALENDAR no event line shows. The event line is matched by its ending,
        // since it holds more than the title.
        assertFalse(texts(calendar).any { it.endsWith("Dentist") })
        // The panels are closed before the permission is granted, so the reopened panel is built
        // again and queries the provider.
        service.closePanels()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        calendar = open(service, "Calendar")
        assertTrue(texts(calendar).last().endsWith("Dentist"))
    }

    @Test
    fun theCompassShowsTheHeading() {
        val service = service("COMPASS")
        val sensors = shadowOf(service.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors are added before the panel opens, so it can register for them.
        sensors.addSensor(accelerometer)
        sensors.addSensor(magnetic)
        val compass = open(service, "Compass")
        // Gravity only on z means the device lies flat. The field's horizontal part lies along +x,
        // so magnetic north is to the right and the device's top points west, which the panel
        // shows as 270° W.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, floatArrayOf(20f, 0f, -40f)).build())
        assertEquals("270° W", (compass.getChildAt(1) as TextView).text)
        service.closePanels()
        // Closing the panels unregisters every sensor listener.
        assertTrue(sensors.listeners.isEmpty())
    }
}
