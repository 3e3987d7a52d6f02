/*
 * Checks the main window under Robolectric: where each drawer row leads, the upgrade row, and the
 * row that asks for overlay permission. open calls startedPrefs before it builds the activity.
 * click uses the click extension and returns the next activity the window started, or null if it
 * started none.
 */
package org.obverix.edgescreenapps.main

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.faqs.FaqsViewControll
import org.obverix.edgescreenapps.main.about.AboutViewController
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.click
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainViewTest {

    private fun open(): MainView {
        startedPrefs()
        return Robolectric.buildActivity(MainView::class.java).setup().get()
    }

    private fun click(main: MainView, id: Int): Intent? {
        main.findViewById<View>(id).click()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun drawerRowsOpenTheirScreens() {
        val main = open()
        assertEquals(FaqsViewControll::class.java.name, click(main, R.id.faqs)!!.component!!.className)
        assertEquals(org.obverix.edgescreenapps.main.moreSetting.MoreSettingViewController::class.java.name,
            click(main, R.id.more_setting)!!.component!!.className)
        assertEquals(AboutViewController::class.java.name, click(main, R.id.about)!!.component!!.className)
        // Feedback wraps its intent: the started intent carries the mail intent in EXTRA_INTENT,
        // which must be a SENDTO to a mailto address.
        val mail = click(main, R.id.send_feedback)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:"))
        // Review and the pro version row open the same store page.
        assertEquals("market://details?id=org.obverix.edgescreenapps", click(main, R.id.review)!!.dataString)
        assertEquals("market://details?id=org.obverix.edgescreenapps", click(main, R.id.about_pro_version)!!.dataString)
        assertEquals(main.getString(R.string.translate_url), click(main, R.id.translate)!!.dataString)
        // Changelog shows a dialog rather than starting an activity.
        click(main, R.id.changelog)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun upgradingEndsUnpaidSoNothingUnlocks() {
        val main = open()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.upgrade).visibility)
        // The upgrade row is visible and can be clicked, yet afterwards the app still counts as
        // free.
        main.findViewById<View>(R.id.upgrade).click()
        assertTrue(Utility.isFree(main))
    }

    @Test
    fun thePermissionRowShowsWhileOverlaysAreNotAllowed() {
        val main = open()
        val row = main.findViewById<View>(R.id.permission_missing)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, click(main, R.id.permission_missing)!!.action)

        // Permission is granted only after the first window exists; a freshly built window hides
        // the row, so its visibility is decided when the window is created.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val again = Robolectric.buildActivity(MainView::class.java).setup().get()
        assertEquals(View.GONE, again.findViewById<View>(R.id.permission_missing).visibility)
    }
}
