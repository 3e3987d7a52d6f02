/*
 * Turns the raw onActivityResult arguments into a typed result whose subclass matches the request
 * that started the activity. fromOnActivityResultReturn converts the integer back to a
 * RequestCode, checks the result code, and reads the payload from the reply intent only when the
 * launch succeeded. Requests served by DirectoryChooserActivity count as successful only with that
 * library's directory-selected code, while the others require RESULT_OK.
 */
package org.obverix.edgescreenapps.android

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveId
import com.google.android.gms.drive.OpenFileActivityBuilder

import net.rdrei.android.dirchooser.DirectoryChooserActivity

sealed class ActivityResult constructor(
    val isSuccess: Boolean,
) {
    companion object {

        fun fromOnActivityResultReturn(
            context: Context,
            requestCode: Int,
            resultCode: Int,
            data: Intent?,
        ): ActivityResult {
            val isSuccess = isSuccess(resultCode)
            val isSuccessDirectory = isSuccessDirectory(resultCode)
            val requestCode = RequestCode.fromInt(requestCode)

            return when (requestCode) {
                // Example: RESULT_OK with a reply carrying a DriveId yields OpenFolderPicker(true,
                // id); a cancelled pick yields OpenFolderPicker(false, null).
                RequestCode.REQUEST_CODE_PICK_FOLDER -> {
                    val driveId: DriveId? =
                        if (isSuccess && data != null) {
                            data.getParcelableExtra(OpenFileActivityBuilder.EXTRA_RESPONSE_DRIVE_ID)
                        } else {
                            null
                        }

                    OpenFolderPicker(isSuccess, driveId)
                }

                RequestCode.REQUEST_CODE_PICK_STORAGE_FILE -> {
                    val path: String? =
                        if (isSuccess) {
                            // The reply's content URI is kept in its string form.
                            data?.data.toString()
                        } else {
                            null
                        }

                    BackupFileToStorage(isSuccess, path)
                }

                RequestCode.REQUEST_DIRECTORY -> {
                    val path: String? =
                        if (isSuccessDirectory && data != null) {
                            data.getStringExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR)
                        } else {
                            null
                        }

                    ScreenShotsFolder(isSuccessDirectory, path)
                }

                // The reply intent is passed through as is, whether or not the launch succeeded.
                RequestCode.SHORTCUT_CLICK -> ShortcutClickOK(isSuccess, data)

                RequestCode.REQUEST_BACKUP_FOLDER -> {
                    val path: String? =
                        if (isSuccessDirectory && data != null) {
                            data.getStringExtra(DirectoryChooserActivity.RESULT_SELECTED_DIR)
                        } else {
                            null
                        }

                    BackupToFolder(isSuccessDirectory, path)
                }

                else -> {
                    // Any other request code yields None, which always reports failure.
                    None()
                }
            }
        }

        /**
         * Compared with Activity.RESULT_OK for the Drive folder, storage file and shortcut
         * requests.
         */
        fun isSuccess(resultCode: Int): Boolean {
            return resultCode == Activity.RESULT_OK
        }

        fun isSuccessDirectory(resultCode: Int): Boolean {
            return resultCode == DirectoryChooserActivity.RESULT_CODE_DIR_SELECTED
        }
    }

    class None: ActivityResult(false)

    class OpenFolderPicker(isSuccess: Boolean, val driveId: DriveId?): ActivityResult(isSuccess)

    class PickDriverFile(isSuccess: Boolean, val driveFile: DriveFile?): ActivityResult(isSuccess)

    class BackupFileToStorage(isSuccess: Boolean, val path: String?): ActivityResult(isSuccess)

    class ScreenShotsFolder(isSuccess: Boolean, val path: String?): ActivityResult(isSuccess)

    class ShortcutClickOK(isSuccess: Boolean, val data: Intent?): ActivityResult(isSuccess)

    class BackupToFolder(isSuccess: Boolean, val path: String?): ActivityResult(isSuccess)
}
