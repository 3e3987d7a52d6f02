/*
 * Opens RemoveEdgeDialogActivity, whose dialog sets the remove-edge time in seconds with a seek
 * bar. Moving the bar to 25 must update both the label and the remove_edge_time_key pref, and
 * dismissing the dialog must finish the activity.
 */
package org.obverix.edgescreenapps.service

import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RemoveEdgeDialogActivityTest {

    @Test
    fun theTimeSetOnTheBarIsStored() {
        val prefs = startedPrefs()
        val host = Robolectric.buildActivity(RemoveEdgeDialogActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val value = dialog.findViewById<TextView>(R.id.value_remove_edge)
        // Nothing is stored yet, so the label shows 10s, the same 10 used as the getInt default
        // below.
        assertEquals("10s", value.text.toString())
        val bar = dialog.findViewById<SeekBar>(R.id.remove_edge_seek_bar)
        bar.progress = 25
        // Setting progress in code does not end a drag, so onStopTrackingTouch is called by hand.
        // The label and pref are checked only after that call.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertEquals("25s", value.text.toString())
        assertEquals(25, prefs.getInt("remove_edge_time_key", 10))
        dialog.dismiss()
        // Idling lets the dismiss handling run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.isFinishing)
    }
}
