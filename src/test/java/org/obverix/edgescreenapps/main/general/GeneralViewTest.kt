/*
 * Drives rows of the general page as the main window shows them: hide information, the dark theme
 * switch, and rows that open other screens. Each test calls startedPrefs first and reads the
 * stored flags through the preferences it returns.
 */
package org.obverix.edgescreenapps.main.general

import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.faqs.FaqsViewControll
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.click
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The general page as the main window shows it. */
@RunWith(RobolectricTestRunner::class)
class GeneralViewTest {

    @Test
    fun hideInformationHidesTheTextsAndIsKept() {
        val prefs = startedPrefs()
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        // One click hides the recent information text, checks the switch and stores the flag.
        main.findViewById<View>(R.id.hide_information).click()
        assertEquals(View.GONE, main.findViewById<View>(R.id.information_recent).visibility)
        assertTrue(main.findViewById<SwitchCompat>(R.id.hide_information_switch).isChecked)
        assertTrue(prefs.getBoolean("hide_information_key", false))

        // A second window is built from scratch and still hides the black information text, so the
        // choice comes from storage.
        val again = Robolectric.buildActivity(MainView::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.information_black).visibility)
    }

    @Test
    fun rowsSwitchTheDarkThemeAndOpenTheirScreens() {
        val prefs = startedPrefs()
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        // One click stores dark theme as on and sets the app-wide default night mode to yes; a
        // second click stores it as off.
        main.findViewById<View>(R.id.dark_theme_mode).click()
        assertTrue(prefs.getBoolean("dark_theme_key", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        main.findViewById<View>(R.id.dark_theme_mode).click()
        assertFalse(prefs.getBoolean("dark_theme_key", true))

        // Each link row is checked by the next started activity: the FAQ screen, the overlay
        // permission settings, then the store page.
        main.findViewById<View>(R.id.go_faq_intent).click()
        assertEquals(FaqsViewControll::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.permission_start_go).click()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(main).nextStartedActivity.action)
        main.findViewById<View>(R.id.rate_app_go).click()
        assertEquals("market://details?id=org.obverix.edgescreenapps", shadowOf(main).nextStartedActivity.dataString)
    }
}
