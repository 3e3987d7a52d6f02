/*
 * Drives a first start under Robolectric. The launcher intent opens the main screen, which starts
 * the intro and records that the first start is over. The intro's done button leads back to the
 * launcher activity. A second main screen then shows its recent list and is drawn to a PNG.
 */
package org.obverix.edgescreenapps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.intro.IntroActivity
import org.obverix.edgescreenapps.main.MainView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app as a user starts it: the launcher screen, the intro on the first start. It also writes
 * the launcher screen to target/screenshots/launcher.png (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstStartShowsIntroThenTheLauncherScreen() {
        // Resolved from the manifest's launcher entry, so the test starts whatever activity the
        // app declares there.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainView::class.java, launcher).setup()
        val intro = nextStartedActivity()
        assertEquals(IntroActivity::class.java.name, intro.component!!.className)
        // The default here is true, so reading false proves the flag was written, not merely
        // absent.
        assertFalse(prefs().getBoolean("firstStart", true))

        val introActivity = Robolectric.buildActivity(IntroActivity::class.java, intro).setup().get()
        introActivity.findViewById<Button>(R.id.intro_done).performClick()
        assertEquals(launcher.component, shadowOf(introActivity).nextStartedActivity.component)

        // Built anew, as a later launch would be; with the flag now written, it shows the recent
        // list.
        val screen = Robolectric.buildActivity(MainView::class.java, launcher).setup().get()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.recent).visibility)
        screenshot(screen, "launcher")
    }

    private fun prefs() = app.getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)

    private fun nextStartedActivity(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920, so it fills the bitmap of the
     * same size.
     */
    private fun screenshot(activity: Activity, name: String) {
        val root: View = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        // Creates target/screenshots, relative to the working directory, if it is missing; use
        // closes the stream even if compressing fails.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
