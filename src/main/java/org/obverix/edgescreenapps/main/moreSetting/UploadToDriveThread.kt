package org.obverix.edgescreenapps.main.moreSetting

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.DriveContents
import com.google.android.gms.drive.DriveFolder
import com.google.android.gms.drive.MetadataChangeSet

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

import org.obverix.edgescreenapps.Utility

class UploadToDriveThread(
        private val driveContents: DriveContents,
        private val zipFile: File,
        private val folder: DriveFolder,
        private val googleApiClient: GoogleApiClient,
        private val controller: MoreSettingViewController
) : Thread() {

    override fun run() {
        val outputStream = driveContents.outputStream
        var fileInputStream: FileInputStream?
        try {
            // A missing archive is logged and ends the upload; no Drive file is created.
            fileInputStream = FileInputStream(zipFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        }

        // Copy the backup archive into the Drive contents before creating the file
        try {
            // A copy error is logged and ends the upload, so no truncated Drive file is created.
            Utility.writeToStream(fileInputStream, outputStream)
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // Every backup is created with the same fixed title and MIME type.
        val metadataChangeSet = MetadataChangeSet.Builder()
                .setTitle("backup.edge_screen")
                .setMimeType("text/plain")
                .build()

        val result = folder.createFile(googleApiClient, metadataChangeSet, driveContents)

        // Success is reported only through this callback; a failed status fires no event.
        result.setResultCallback { fileResult ->
            if (!fileResult.status.isSuccess) {
                return@setResultCallback
            }

            controller.fireEvent(BackupDriveSuccess)
        }
    }
}
