/*
 * Opens the about screen and checks the version it shows, the up button in the action bar, and the
 * intents started by the privacy and other-apps rows.
 */
package org.obverix.edgescreenapps.main.about

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutViewControllerTest {

    @Test
    fun showsTheVersionAndOpensThePrivacyAndStorePages() {
        startedPrefs()
        val about = Robolectric.buildActivity(AboutViewController::class.java).setup().get()
        assertEquals("4.2.9", about.findViewById<TextView>(R.id.app_version).text.toString())
        // Masks displayOptions so only the home-as-up bit is compared.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, about.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP)

        about.findViewById<android.view.View>(R.id.privacy).performClick()
        val privacy = shadowOf(about).nextStartedActivity
        // The privacy row opens a web document with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit", privacy.dataString)

        about.findViewById<android.view.View>(R.id.other_apps).performClick()
        // Other apps leads to the store page.
        assertEquals("market://details?id=org.obverix.edgescreenapps", shadowOf(about).nextStartedActivity.dataString)
    }
}
