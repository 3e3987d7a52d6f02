/*
 * Opens the audio dialog with five volume steps and ringer action 0, moves the bar to step 2 and
 * checks the ring volume, then taps the sound-profile button twice to switch to silent and back to
 * normal.
 */
package org.obverix.edgescreenapps.dialogActivity

import android.content.Context
import android.media.AudioManager
import android.widget.SeekBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioDialogActivityTest {

    @Test
    fun theBarSetsTheVolumeInTheChosenStepsAndTheButtonSwitchesTheRingerMode() {
        startedPrefs().edit().putInt("size_volume_value", 5).putInt("ringer_mode_action", 0).commit()
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val dialog = Robolectric.buildActivity(AudioDialogActivity::class.java).setup().get()
        val bar = dialog.findViewById<SeekBar>(R.id.audio_dialog_volume_seekbar)
        assertEquals(5, bar.max)
        bar.progress = 2
        // Setting progress in code reports fromUser false, so the listener is called again as a
        // user's drag would call it.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 2, true)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_RING)
        // Step 2 of 5 is scaled to the stream's maximum and rounded: with a maximum of 7, that is
        // round(2.8) = 3.
        assertEquals(Math.round(2 * max / 5f), audio.getStreamVolume(AudioManager.STREAM_RING))

        dialog.findViewById<android.view.View>(R.id.audio_dialog_sound_profile).performClick()
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
        dialog.findViewById<android.view.View>(R.id.audio_dialog_sound_profile).performClick()
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.ringerMode)
    }
}
