/*
 * Describes each activity the app launches for a result as a subclass that knows its request code
 * and how to build and start its launch intent. Callers create a request and call start with an
 * AbstractContext; the integer sent to Android is the RequestCode's ordinal, which ActivityResult
 * later maps back through RequestCode.fromInt to decide how to read the reply. Google Drive
 * pickers go through an IntentSender and ActivityCompat, while the others send plain intents
 * through the context so a fragment can receive its own result. Send failures on the Drive paths
 * show a simple dialog.
 */
package org.obverix.edgescreenapps.android

import android.content.ComponentName
import android.content.ContentValues.TAG
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.util.Log

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveFolder

import net.rdrei.android.dirchooser.DirectoryChooserActivity
import net.rdrei.android.dirchooser.DirectoryChooserConfig

import org.obverix.edgescreenapps.R

/**
 * Because codes are ordinals, reordering or inserting RequestCode entries changes the integers
 * exchanged with Android.
 */
sealed class ActivityRequest(val requestCode: RequestCode) {

    abstract fun start(context: AbstractContext)



    /**
     * Drive picker limited to folders; intentPicker may be passed in, otherwise it is built on the
     * first start with a connected client and reused afterwards.
     */
    class OpenFolderPicker(val googleApi: GoogleApiClient?, var intentPicker: IntentSender?): ActivityRequest(RequestCode.REQUEST_CODE_PICK_FOLDER) {

        override fun start(context: AbstractContext) {
            try {
                // With a missing or disconnected client nothing is launched and only a log line is
                // written; no dialog appears.
                if (googleApi != null && googleApi.isConnected) {
                    if (intentPicker == null) {
                        intentPicker = buildIntent(googleApi)
                    }
                    Log.e(TAG, "openFolderPicker: open")

                    // A null fill-in intent, zero flag values and null options send the picker
                    // intent unchanged.
                    ActivityCompat.startIntentSenderForResult(context.activity, intentPicker!!, requestCode.ordinal, null, 0, 0, 0, null)
                } else {
                    Log.e(TAG, "openFolderPicker: error, api client not ready, thread = " + Thread.currentThread().name)
                }
            } catch (e: IntentSender.SendIntentException) {
                Log.e(TAG, "Unable to send intent", e)
                showSimpleDialog(context, R.string.something_wrong_happen)
            }
        }
    }

    /**
     * Drive picker that accepts folders and plain text files, building a fresh IntentSender on
     * every start.
     */
    class PickDriverFile(val googleApi: GoogleApiClient): ActivityRequest(RequestCode.REQUEST_CODE_PICK_DRIVE_FILE) {

        override fun start(context: AbstractContext) {
            val intentSender = Drive.DriveApi
                    .newOpenFileActivityBuilder()
                    .setMimeType(arrayOf(DriveFolder.MIME_TYPE, "text/plain"))
                    .build(googleApi)

            try {
                ActivityCompat.startIntentSenderForResult(context.activity, intentSender, requestCode.ordinal, null, 0, 0, 0, null)
            } catch (e: IntentSender.SendIntentException) {
                Log.e(TAG, "Unable to send intent", e)
                showSimpleDialog(context, R.string.something_wrong_happen)
            }
        }
    }

    class ImportFileToStorage(): ActivityRequest(RequestCode.REQUEST_CODE_PICK_STORAGE_FILE) {

        override fun start(context: AbstractContext) {
            // Storage Access Framework picker restricted to application MIME types, with single
            // selection only.
            val intentGetFile = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "application/*" // all file type

                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            }

            context.startActivityForResult(intentGetFile, requestCode.ordinal)
        }
    }

    class ShortcutClick(val name: ComponentName) : ActivityRequest(RequestCode.SHORTCUT_CLICK) {

        override fun start(context: AbstractContext) {
            // Targets the named component's shortcut activity explicitly; the default category is
            // only added on API levels below 33.
            val intent = Intent(Intent.ACTION_CREATE_SHORTCUT).apply {
                if (Build.VERSION.SDK_INT < 33) {
                    addCategory(Intent.CATEGORY_DEFAULT)
                }
                component = name
            }

            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }

    class ScreenShotsFolder : ActivityRequest(RequestCode.REQUEST_DIRECTORY) {

        override fun start(context: AbstractContext) {
            // Directory chooser suggesting a new folder named Screenshots, rejecting read-only
            // directories and letting the user rename the new folder.
            val config = DirectoryChooserConfig.builder()
                .newDirectoryName("Screenshots")
                .allowReadOnlyDirectory(false)
                .allowNewDirectoryNameModification(true)
                .build()

            val intent = Intent(context.activity, DirectoryChooserActivity::class.java).apply {
                putExtra(DirectoryChooserActivity.EXTRA_CONFIG, config)
            }

            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }

    class BackupToFolder : ActivityRequest(RequestCode.REQUEST_BACKUP_FOLDER) {
        override fun start(context: AbstractContext) {
            // Same chooser setup as ScreenShotsFolder, differing only in the suggested folder name
            // and the request code used.
            val config = DirectoryChooserConfig.builder()
                .newDirectoryName("BackupFolder")
                .allowReadOnlyDirectory(false)
                .allowNewDirectoryNameModification(true)
                .build()

            val intent = Intent(context.activity, DirectoryChooserActivity::class.java).apply {
                putExtra(DirectoryChooserActivity.EXTRA_CONFIG, config)
            }

            context.startActivityForResult(intent, requestCode.ordinal)
        }
    }



    companion object {
        /**
         * Used by OpenFolderPicker; unlike PickDriverFile, the MIME filter lists only the Drive
         * folder type.
         */
        fun buildIntent(client: GoogleApiClient): IntentSender {
            return Drive.DriveApi
                .newOpenFileActivityBuilder()
                .setMimeType(arrayOf(DriveFolder.MIME_TYPE))
                .build(client)
        }

        /**
         * Shows a dialog with the given text and a single OK button on the context's activity.
         */
        fun showSimpleDialog(context: AbstractContext, @StringRes contentId: Int) {
            MaterialDialog.Builder(context.activity).apply {
                content(contentId)
                positiveText(R.string.app_tab_fragment_ok_button)
            }.show()
        }
    }
}
