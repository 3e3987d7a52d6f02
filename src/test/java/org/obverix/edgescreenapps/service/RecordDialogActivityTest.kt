/*
 * Covers audio recording. RecordDialogActivity asks for RECORD_AUDIO on start, and after the grant
 * the latest dialog holds a record button. Holding that button and then pressing the positive
 * button saves a file into RecordDialog.getRecordFolder and finishes the host. The second test
 * puts a file into that folder and checks that RecordDialog.showRecordList lists it by name and
 * starts a MediaPlayer when its row is tapped.
 */
package org.obverix.edgescreenapps.service

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.recordDialog.RecordDialog
import org.obverix.edgescreenapps.startedPrefs
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecordDialogActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun onceAllowedItRecordsWhileHeldAndSaveGivesThePath() {
        startedPrefs()
        val host = Robolectric.buildActivity(RecordDialogActivity::class.java).setup().get()
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // The grant is set before the callback so that a later permission check in the activity
        // also sees RECORD_AUDIO as held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Robolectric does not call onRequestPermissionsResult itself, so it is called by hand
        // with the recorded request code and permissions.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val record = dialog.findViewById<Button>(R.id.record_button)!!
        val start = SystemClock.uptimeMillis()
        // The down and up events are dispatched back to back. Their event times make the press
        // 2000 ms long.
        record.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        record.dispatchTouchEvent(MotionEvent.obtain(start, start + 2000, MotionEvent.ACTION_UP, 5f, 5f, 0))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The saved path is read from the toast after the "Save audio: " prefix. It must lie
        // directly in the record folder and end in .m4a.
        val path = ShadowToast.getTextOfLatestToast().removePrefix("Save audio: ")
        assertEquals(RecordDialog.getRecordFolder(app), File(path).parentFile)
        assertTrue(path.endsWith(".m4a"))
        assertTrue(host.isFinishing)
    }

    @Test
    fun theListOfRecordingsPlaysTheOneTapped() {
        startedPrefs()
        // Eight zero bytes are enough, since the list shows file names and media info comes from
        // the provider set below.
        File(RecordDialog.getRecordFolder(app), "record_1.m4a").writeBytes(ByteArray(8))
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player shadow created is collected, so single() below fails unless exactly one
        // player was made.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // A plain AppCompatActivity serves as the host for the list dialog.
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        RecordDialog.showRecordList(activity)
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals("record_1.m4a", list.adapter.getItem(0))
        // getView supplies a real row for the click. The tapped row's player must reach STARTED.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    }
}
