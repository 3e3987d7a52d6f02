package org.obverix.edgescreenapps.backup

import android.app.Activity

import com.google.android.gms.common.api.GoogleApiClient

/**
 * The Google Drive client of the backup. Drive cannot be reached here (see the stand-in in
 * stubs/com/google/android/gms), so start() connects nothing and the callbacks are not called.
 */
class GoogleDriveBackup {
    var client: GoogleApiClient? = null
        private set

    private var callbacks: GoogleApiClient.ConnectionCallbacks? = null

    fun init(activity: Activity, callbacks: GoogleApiClient.ConnectionCallbacks) {
        this.callbacks = callbacks
    }

    fun start() {
    }
}
