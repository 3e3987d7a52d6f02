/*
 * Opens the quick-action settings from the intent MainView starts for its quick_actions button. It
 * then changes the slot count, adds a set and deletes it, checking Realm and the screen after each
 * step. List choices go through pick(), which taps a row of the latest AlertDialog and idles the
 * main looper so the choice is applied before the next read.
 */
package org.obverix.edgescreenapps.quickActionSetting

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.click
import org.obverix.edgescreenapps.main.MainView
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sets of quick actions: a new one takes the size of the one edited, and a set is deleted while another is left. */
@RunWith(RobolectricTestRunner::class)
class QuickActionSettingViewTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * performItemClick is given the ListView itself as the row view, index as the position and 0
     * as the id.
     */
    private fun pick(index: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, index, 0) }
        looper.idle()
    }

    @Test
    fun aNewSetHasTheSizeChosenAndDeletingItLeavesTheFirst() {
        startedPrefs()
        val main = Robolectric.buildActivity(MainView::class.java).setup().get()
        main.findViewById<View>(R.id.quick_actions).click()
        val screen = Robolectric.buildActivity(QuickActionSettingView::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val delete = screen.findViewById<View>(R.id.delete_image_button)
        // While only one quick-action set exists, the delete button is hidden.
        assertEquals(View.GONE, delete.visibility)
        screen.findViewById<View>(R.id.size).click()
        pick(5) // 6 slots
        screen.findViewById<View>(R.id.current_set).click()
        pick(1) // a new set
        val sets = Realm.getDefaultInstance().where(Collection::class.java).equalTo("type", "quickAction_").findAll()
        // Both quick-action sets hold 6 slots. sets[1] is the one just added, and it becomes the
        // current set on screen.
        assertEquals(listOf(6, 6), sets.map { it.slots.size })
        assertEquals(sets[1].label, screen.findViewById<TextView>(R.id.current_set_text).text.toString())
        // With two sets, delete becomes visible.
        assertEquals(View.VISIBLE, delete.visibility)

        // Delete only asks first. The set is removed when the dialog's positive button is pressed,
        // and the looper idle applies it.
        delete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        // Only the first set's label is left in Realm. The screen switches back to it and hides
        // delete again.
        assertEquals(listOf(sets[0].label), Realm.getDefaultInstance().where(Collection::class.java).equalTo("type", "quickAction_").findAll().map { it.label })
        assertEquals(sets[0].label, screen.findViewById<TextView>(R.id.current_set_text).text.toString())
        assertEquals(View.GONE, delete.visibility)
    }
}
