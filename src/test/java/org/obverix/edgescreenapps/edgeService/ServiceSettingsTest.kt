/*
 * Checks that settings stored through more settings' use cases change the edge service once it
 * restarts. The settings covered are activation modes, the move button, screenshots, the clock,
 * the wifi name, instructions and icon shapes. Each test runs MoreSettingUseCase steps through
 * restartWith, which rebuilds NewServiceView from the intent that Utility.restartService started.
 * The test then drives the edge views with synthetic touches and advances the paused main looper.
 * The tests share the started prefs, the default Realm and two service controllers, and stop
 * destroys both controllers after every test.
 */
package org.obverix.edgescreenapps.edgeService

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.main.moreSetting.MoreSettingUseCase
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAccessibilityService
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadow.api.Shadow
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The settings more settings stores for the edge service, each seen after the service restarts. */
@RunWith(RobolectricTestRunner::class)
class ServiceSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Prefs already marked as started, so the service and the use cases read and write the same
     * store the test edits directly.
     */
    private val prefs = startedPrefs()
    private val realm = Realm.getDefaultInstance()
    /**
     * Pixels per dp, used to turn the move button's 48 dp width into the pixel width the layout
     * params hold.
     */
    private val density = app.resources.displayMetrics.density
    /**
     * Kept so that restartWith can destroy the previous service before building the next one, and
     * stop can destroy the last one.
     */
    private var controller: ServiceController<NewServiceView>? = null
    private var accessibility: ServiceController<EdgeAccessibilityService>? = null

    /**
     * Destroys whichever services the test created, so their windows and listeners do not leak
     * into the next test.
     */
    @After
    fun stop() {
        controller?.destroy()
        accessibility?.destroy()
    }

    /** The setting as more settings stores it, then Utility.restartService. */
    private fun restartWith(vararg useCases: com.example.architecture.UseCase): NewServiceView {
        // Each use case runs to completion before the restart, so the rebuilt service sees every
        // stored value.
        useCases.forEach { it.execute().blockingSubscribe() }
        Utility.restartService(app)
        // The old service goes first, so only one NewServiceView owns edge windows at a time.
        controller?.destroy()
        // Builds the service from the intent restartService actually started, which fails if
        // restartService started nothing.
        controller = Robolectric.buildService(NewServiceView::class.java, shadowOf(app).nextStartedService).create()
        return controller!!.get()
    }

    /**
     * Down and event time are both now, so each event is a fresh gesture with no elapsed time; y
     * defaults to 200 px.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float = 200f) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
    }

    /**
     * Runs main looper tasks posted up to millis ahead, which is how hold delays and posted
     * screenshots get to fire.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Depth-first walk that returns every view of the given type, the root first and then each
     * child subtree in order.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun eachActivationModeOpensTheEdgeItsWay() {
        // The panel counts as open once backgroundView has been added to a parent window.
        fun NewServiceView.opened() = backgroundView.parent != null
        // As it comes: a touch opens the edge.
        var service = restartWith()
        touch(service.edge1View, MotionEvent.ACTION_DOWN, 310f)
        assertTrue(service.opened())

        // Hold time of 500 ms: the panel must still be shut at 400 ms and open by 600 ms, so the
        // test brackets the threshold.
        prefs.edit().putInt("hold_time", 500).commit()
        service = restartWith(MoreSettingUseCase.ActivateTouchHold(prefs))
        touch(service.edge1View, MotionEvent.ACTION_DOWN, 310f)
        idle(400)
        assertFalse(service.opened())
        idle(200)
        assertTrue(service.opened())

        // Edge 1 is on the right: a swipe to the left opens it, a touch alone does not.
        service = restartWith(MoreSettingUseCase.ActivateEdgeSwipe(prefs))
        touch(service.edge1View, MotionEvent.ACTION_DOWN, 310f)
        assertFalse(service.opened())
        // A move from 310 to 250 px is 60 px leftward, enough to count as the swipe.
        touch(service.edge1View, MotionEvent.ACTION_MOVE, 250f)
        assertTrue(service.opened())

        // The expansion edge runs the gestures' actions on the edges it is on for.
        service = restartWith(MoreSettingUseCase.ActivateExpansionEdge(prefs))
        // With the expansion edge on but no edge enabled for it, a touch on edge 1 opens nothing;
        // ActivateExEdge1 then enables edge 1.
        touch(service.edge1View, MotionEvent.ACTION_DOWN, 310f)
        assertFalse(service.opened())
        service = restartWith(MoreSettingUseCase.ActivateExEdge1(prefs))
        touch(service.edge1View, MotionEvent.ACTION_DOWN, 310f)
        assertTrue(service.opened())
    }

    @Test
    fun theMoveButtonIsDraggedBackToTheEdgeAndATapOpensIt() {
        // Button colour is set in prefs before ChangeColorButton runs, so the button should be
        // painted red.
        prefs.edit().putInt("background_color_button_key", Color.RED).commit()
        val service = restartWith(MoreSettingUseCase.ActivateMoveButton(prefs), MoreSettingUseCase.AutoMoveToEdge(prefs),
            MoreSettingUseCase.ChangeColorButton(prefs))
        val button = service.edge1View
        val para = button.layoutParams as WindowManager.LayoutParams
        // 48 dp scaled by density, for example 48 px at density 1.0.
        assertEquals((48 * density).toInt(), para.width)
        assertEquals(Color.RED, (button.background as GradientDrawable).color!!.defaultColor)
        val y = para.y
        touch(button, MotionEvent.ACTION_DOWN, 310f, 200f)
        touch(button, MotionEvent.ACTION_MOVE, 250f, 260f)
        // A drag of 60 px left and 60 px down moves the params to x 60 and y plus 60.
        assertEquals(listOf(60, y + 60), listOf(para.x, para.y))
        touch(button, MotionEvent.ACTION_UP, 250f, 260f)
        // On release x returns to 0, back to the edge, while y keeps the drag.
        assertEquals(listOf(0, y + 60), listOf(para.x, para.y))
        assertEquals(null, service.backgroundView.parent)
        // A down and up at one spot with no move is taken as a tap, which opens the panel.
        touch(button, MotionEvent.ACTION_DOWN, 310f, 260f)
        touch(button, MotionEvent.ACTION_UP, 310f, 260f)
        assertTrue(service.backgroundView.parent != null)
    }

    @Test
    fun aScreenshotIsTakenByTheDeviceOrByTheAppAsMoreSettingsSays() {
        // The accessibility service must be connected so that the edge service can route the
        // screenshot through it.
        accessibility = Robolectric.buildService(EdgeAccessibilityService::class.java).create()
        accessibility!!.get().onServiceConnected()
        val shadow = Shadow.extract<ShadowAccessibilityService>(accessibility!!.get())
        var service = restartWith()
        service.runAction(Utility.ACTION_SCREENSHOT)
        idle(1000)
        // With default settings the screenshot goes to the system as the single global screenshot
        // action.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT), shadow.globalActionsPerformed)

        // Switched off, the app takes it itself; Robolectric's screenshot cannot be made into a
        // bitmap, so the app's capture shows by failing there.
        service = restartWith(MoreSettingUseCase.TakeScreenShots(prefs))
        service.runAction(Utility.ACTION_SCREENSHOT)
        // The capture runs on a looper task, so the failure appears while idling, not inside
        // runAction.
        val error = assertThrows(IllegalArgumentException::class.java) { idle(1000) }
        assertTrue(error.stackTrace.any { it.methodName == "wrapHardwareBuffer" })
        // Still only the earlier global action, so the device path was not used a second time.
        assertEquals(1, shadow.globalActionsPerformed.size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theClockNamesAndIconShapesFollowMoreSettings() {
        // A 48 by 48 all-red PNG used as icon, so a red corner pixel means the icon was not cut
        // into a shape.
        val square = ByteArrayOutputStream().also {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val appItem = realm.where(Item::class.java).equalTo("type", "app_").findFirst()!!
        realm.executeTransaction {
            appItem.iconBitmap = square
            val contact = it.copyToRealm(Item().apply { itemId = "contact_1"; type = "contact_"; label = "Ann"; number = "1"; iconBitmap = square })
            // The first two slots of the circle favourites get the app and the contact, whose
            // icons are read back below.
            val slots = realm.where(Collection::class.java).equalTo("type", "circleFavorite_").findFirst()!!.slots
            slots[0]!!.apply { type = "item_"; stage1Item = appItem }
            slots[1]!!.apply { type = "item_"; stage1Item = contact }
        }
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wifi reports the SSID "Home" so the test can see whether the name is shown.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        fun open(service: NewServiceView): Pair<List<String>, List<Int>> {
            touch(service.edge1View, MotionEvent.ACTION_DOWN, 310f)
            val texts = all(service.backgroundView, TextView::class.java).map { it.text.toString() }
            // Child 2 of the background is taken as the circle, and each slot's first child as its
            // icon image.
            val circle = service.backgroundView.getChildAt(2) as ViewGroup
            // Pixel (0, 0) is the icon's corner: red when the icon is left square and transparent
            // when a shape has cut it.
            val corners = (0..1).map { (((circle.getChildAt(it) as ViewGroup).getChildAt(0) as ImageView).drawable as BitmapDrawable).bitmap.getPixel(0, 0) }
            return texts to corners
        }
        // The clock text expected in the panel, at minute precision.
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        val (texts, corners) = open(restartWith())
        // Defaults: clock shown, no wifi name, and the last text is the instruction line.
        assertTrue(time in texts && "Home" !in texts && texts.last().startsWith("Tap an item"))
        assertEquals(listOf(Color.RED, Color.RED), corners)

        val (textsAfter, cornersAfter) = open(restartWith(MoreSettingUseCase.HideTimeCircle(prefs), MoreSettingUseCase.ShowNameWifi(prefs),
            MoreSettingUseCase.DisableInstructions(prefs), MoreSettingUseCase.ChangeAppIconCircle(prefs)))
        assertTrue(time !in textsAfter && "Home" in textsAfter && !textsAfter.last().startsWith("Tap an item"))
        // Only the app icon, in slot 0, is cut by ChangeAppIconCircle; the contact icon stays
        // square.
        assertEquals(listOf(Color.TRANSPARENT, Color.RED), cornersAfter)

        // ChangeIconShape cuts the contact icon too, so both corners turn transparent.
        assertEquals(listOf(Color.TRANSPARENT, Color.TRANSPARENT), open(restartWith(MoreSettingUseCase.ChangeIconShape(prefs))).second)
    }
}
