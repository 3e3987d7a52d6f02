/*
 * Exercises the more settings screen: toggles, value dialogs, the colour picker, choosing a
 * gesture action, pro-only rows, a backup export and import, and the reset of the view state. Each
 * result is passed to waitFor as a condition, first on the stored preference and then on the row
 * that shows it. prefs comes from startedPrefs at construction, before open builds the screen.
 * latestAlert casts the newest dialog to an AppCompat AlertDialog.
 */
package org.obverix.edgescreenapps.main.moreSetting

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.jaredrummler.android.colorpicker.ColorPanelView
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.model.Collection
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.startedPrefs
import org.obverix.edgescreenapps.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoreSettingViewControllerTest {
    private val prefs = startedPrefs()

    private fun open() = Robolectric.buildActivity(MoreSettingViewController::class.java).setup().get()

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun aToggleFlipsItsValueAndSwitch() {
        val screen = open()
        screen.findViewById<View>(R.id.disable_clock).performClick()
        // The first click stores true and checks the switch; the second click stores false.
        waitFor { prefs.getBoolean("disable_clock", false) }
        waitFor { screen.findViewById<SwitchCompat>(R.id.disable_clock_switch).isChecked }
        screen.findViewById<View>(R.id.disable_clock).performClick()
        waitFor { !prefs.getBoolean("disable_clock", true) }
    }

    @Test
    fun aValueDialogStoresTheValueShown() {
        val screen = open()
        screen.findViewById<View>(R.id.long_press_delay).performClick()
        val dialog = latestAlert()
        // Looks for the seek bar under the dialog's custom frame first, and failing that anywhere
        // in the window's decor view.
        val seekBar = (dialog.findViewById<View>(android.R.id.custom)?.let { it as? android.view.ViewGroup }
            ?.let { findSeekBar(it) }) ?: findSeekBar(dialog.window!!.decorView as android.view.ViewGroup)!!
        // The bar starts at 100 ms, so progress 1000 means 1100 ms; the stored hold_time and the
        // description both show 1100.
        seekBar.progress = 1100 - 100
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { prefs.getInt("hold_time", 800) == 1100 }
        waitFor { screen.findViewById<android.widget.TextView>(R.id.long_press_description).text.startsWith("1100ms") }
        screen.findViewById<View>(R.id.opacity).performClick()
        // Opacity progress 53 is stored as 0.53 and shown as 53%; reopening the dialog puts the
        // bar back at 53.
        findSeekBar(latestAlert().window!!.decorView as android.view.ViewGroup)!!.progress = 53
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { prefs.getFloat("opacity_key", 0f) == 0.53f }
        waitFor { screen.findViewById<android.widget.TextView>(R.id.opacity_description).text == "53%" }
        screen.findViewById<View>(R.id.opacity).performClick()
        assertEquals(53, findSeekBar(latestAlert().window!!.decorView as android.view.ViewGroup)!!.progress)
    }

    /**
     * Depth-first search that returns the first SeekBar in child order, or null if the tree has
     * none.
     */
    private fun findSeekBar(group: android.view.ViewGroup): SeekBar? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is SeekBar) return child
            if (child is android.view.ViewGroup) findSeekBar(child)?.let { return it }
        }
        return null
    }

    @Test
    fun aPickedColourIsStoredAndShown() {
        val screen = open()
        screen.findViewById<View>(R.id.background_panel).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.any { it is com.jaredrummler.android.colorpicker.ColorPickerDialog })
        // Calls the picker callback directly with dialog id 4; the same colour is then expected
        // both in storage and on the panel.
        screen.onColorSelected(4, 0xFF112233.toInt())
        waitFor { prefs.getInt("background_panel", 0) == 0xFF112233.toInt() }
        waitFor { screen.findViewById<ColorPanelView>(R.id.panel_backgroundPanel).color == 0xFF112233.toInt() }
    }

    @Test
    fun aGestureRowStoresTheChosenAction() {
        val screen = open()
        // Expansion is switched on first; the single-click row then shows a list whose entry 0
        // opens the chooseActionDialog fragment.
        screen.findViewById<View>(R.id.activate_edge_expansion).performClick()
        waitFor { prefs.getBoolean("activate_expansion_edge", false) }
        screen.findViewById<View>(R.id.set_single_click).performClick()
        latestAlert().listView.performItemClick(null, 0, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val chooser = screen.supportFragmentManager.findFragmentByTag("chooseActionDialog")!!
        val home = screen.getString(R.string.setting_shortcut_home)
        // On each try the chooser list is laid out at 1000 by 4000 and searched for the row
        // labelled with the home shortcut text; the block returns true only once that row has been
        // found and clicked.
        waitFor {
            val list = chooser.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_view)
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            val row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { v -> v.findViewById<android.widget.TextView>(R.id.label)?.text == home }
            row?.performClick()
            row != null
        }
        // The stored action is the label text itself.
        waitFor { prefs.getString("activate_single_click", null) == home }
    }

    @Test
    fun aFreeUserGetsTheProDialogOnTheTwoProRows() {
        val screen = open()
        // For a free user the fullscreen row shows the pro dialog and leaves its flag false.
        // Change colour still switches on and reveals the button colour row, and a click on that
        // row shows the pro dialog again.
        screen.findViewById<View>(R.id.disable_in_fullscreen).performClick()
        assertTrue(latestAlert().isShowing)
        latestAlert().dismiss()
        screen.findViewById<View>(R.id.change_color_button).performClick()
        waitFor { prefs.getBoolean("change_button_color_key", false) }
        waitFor { screen.findViewById<View>(R.id.background_button_color).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.background_button_color).performClick()
        assertTrue(latestAlert().isShowing)
        assertFalse(prefs.getBoolean("disable_in_fullscreen", false))
        assertTrue(Utility.isFree(screen))
    }

    @Test
    fun aBackupImportedAfterChangesGivesBackTheSettingsAndCollections() {
        val app = RuntimeEnvironment.getApplication()
        // Write permission for storage is granted before the backup runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        prefs.edit().putInt("hold_time", 1234).commit()
        val screen = open()
        screen.findViewById<View>(R.id.backup).performClick()
        // Gives the path the backup is expected at; the export counts as done once that file
        // exists and the exporting dialog is no longer showing.
        val backup = Utility.createDownloadBackupZipFile(prefs)
        waitFor { backup.exists() && screen.exportingDialog?.isShowing == false }

        // hold_time is changed and one collection is deleted after the export, so the import has
        // changes to undo.
        prefs.edit().putInt("hold_time", 5).commit()
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction { it.where(Collection::class.java).findFirst()!!.deleteFromRealm() }
        val before = realm.where(Collection::class.java).findAll().size

        screen.findViewById<View>(R.id.import_settings).performClick()
        // Import starts a document picker, and its result is fed the URI of the backup file.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        // The import is done when the collection count is back up by one.
        waitFor { Realm.getDefaultInstance().where(Collection::class.java).findAll().size == before + 1 }
        @Suppress("DEPRECATION")
        val restored = app.getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_MULTI_PROCESS)
        assertEquals(1234, restored.getInt("hold_time", 0))
    }

    @Test
    fun aResetStateEndsBothDriveConnects() {
        // The chained calls set both connect flags, and reset clears them.
        val state = MoreSettingViewState().connectClientExport().connectClientImport()
        state.reset()
        assertFalse(state.connectingClientExport)
        assertFalse(state.connectingClientImport)
    }
}
