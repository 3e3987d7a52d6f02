/*
 * Checks the FAQ screen. The list has one row for each question in the titles resource, and each
 * row's answer starts hidden and shows on click. The fixed group rows for Android 11 and
 * accessibility open their answers and buttons, and those buttons lead to the app details settings
 * and, after a confirm dialog, to accessibility settings.
 */
package org.obverix.edgescreenapps.faqs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqsViewControllTest {

    @Test
    fun listsTheQuestionsAndATapShowsTheAnswer() {
        startedPrefs()
        val faqs = Robolectric.buildActivity(FaqsViewControll::class.java).setup().get()
        val list = faqs.findViewById<RecyclerView>(R.id.recycler_view)
        // Laid out at 1080 by 1920, so the list creates its first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val titles = faqs.resources.getStringArray(R.array.faq_titles)
        assertEquals(titles.size, list.adapter!!.itemCount)

        val row = list.getChildAt(0)
        assertEquals(titles[0], row.findViewById<TextView>(R.id.title).text.toString())
        val answer = row.findViewById<TextView>(R.id.text)
        assertEquals(faqs.resources.getStringArray(R.array.faq_answers)[0], answer.text.toString())
        // Answers start hidden, and a click on the row shows them.
        assertEquals(View.GONE, answer.visibility)
        row.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
    }

    @Test
    fun groupRowsToggleTheirAnswerAndButton() {
        startedPrefs()
        val faqs = Robolectric.buildActivity(FaqsViewControll::class.java).setup().get()
        faqs.findViewById<View>(R.id.group_layout_android11).performClick()
        assertEquals(View.VISIBLE, faqs.findViewById<View>(R.id.how_to_android11_answer).visibility)
        val settings = faqs.findViewById<View>(R.id.go_to_settings_app)
        assertEquals(View.VISIBLE, settings.visibility)
        settings.performClick()
        val intent = shadowOf(faqs).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        // App details are opened for this package through a package URI.
        assertEquals("package:org.obverix.edgescreenapps", intent.dataString)
        // A second click on the group hides its button again.
        faqs.findViewById<View>(R.id.group_layout_android11).performClick()
        assertEquals(View.GONE, settings.visibility)

        faqs.findViewById<View>(R.id.group_layout_acessbility).performClick()
        assertEquals(View.VISIBLE, faqs.findViewById<View>(R.id.how_to_acessbility_answer).visibility)
        faqs.findViewById<View>(R.id.go_to_acessbility_app).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The accessibility button asks first, and only the positive button opens the settings.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(faqs).nextStartedActivity.action)
    }
}
