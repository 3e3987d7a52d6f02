/*
 * Holds one-shot flags for the more-settings screen plus a nullable GoogleApiClient reference.
 * Each flag starts false and is switched on by a builder-style method that returns the same
 * instance, so calls can be chained, for example startExport().exportDrive(). The two connect-done
 * methods also clear their matching connecting flag and store the client, and reset() returns
 * every field to its default before handing off to the base reset. Export and import share the
 * single client field.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.ViewState
import com.google.android.gms.common.api.GoogleApiClient

class MoreSettingViewState(
    var resetService: Boolean = false,
    var updateView: Boolean = false,
    var recreateView: Boolean = false,
    var exporting: Boolean = false,
    var exportStorage: Boolean = false,
    var exportDrive: Boolean = false,
    var importing: Boolean = false,
    var exportDriveSuccess: Boolean = false,
    var exportStorageSuccess: Boolean = false,
    var rebootApp: Boolean = false,
    var connectingClientExport: Boolean = false,
    var connectingClientImport: Boolean = false,
    var googleApiClientState: GoogleApiClient? = null,
    var connectDoneExport: Boolean = false,
    var connectDoneImport: Boolean = false
) : ViewState() {

    /**
     * Clears all fifteen constructor fields, including dropping the client reference, before
     * calling the ViewState reset, so no flag from an earlier render carries over.
     */
    override fun reset() {
        resetService = false
        updateView = false
        recreateView = false
        exporting = false
        exportStorage = false
        exportDrive = false
        importing = false
        exportDriveSuccess = false
        exportStorageSuccess = false
        rebootApp = false
        connectingClientExport = false
        googleApiClientState = null
        connectDoneExport = false
        connectingClientImport = false
        connectDoneImport = false
        super.reset()
    }

    fun resetService(): MoreSettingViewState {
        resetService = true
        return this
    }

    fun updateView(): MoreSettingViewState {
        updateView = true
        return this
    }

    fun recreateView(): MoreSettingViewState {
        recreateView = true
        return this
    }

    /**
     * Sets only exporting; the destination flags are set separately by exportStorage() or
     * exportDrive().
     */
    fun startExport(): MoreSettingViewState {
        exporting = true
        return this
    }

    fun exportStorage(): MoreSettingViewState {
        exportStorage = true
        return this
    }

    fun exportDrive(): MoreSettingViewState {
        exportDrive = true
        return this
    }

    fun exportToDriveSuccess(): MoreSettingViewState {
        this.exportDriveSuccess = true
        return this
    }

    fun exportToStorageSuccess(): MoreSettingViewState {
        this.exportStorageSuccess = true
        return this
    }

    fun startImport(): MoreSettingViewState {
        importing = true
        return this
    }

    fun reboot(): MoreSettingViewState {
        rebootApp = true
        return this
    }

    fun connectClientExport(): MoreSettingViewState {
        connectingClientExport = true
        return this
    }

    fun connectClientImport(): MoreSettingViewState {
        connectingClientImport = true
        return this
    }

    /**
     * Moves export from connecting to done in one step: connectingClientExport goes false,
     * connectDoneExport true, and the given client, possibly null, replaces whatever
     * googleApiClientState held, including one stored by connectClientDoneImport.
     */
    fun connectClientDoneExport(googleApiClient: GoogleApiClient?): MoreSettingViewState {
        this.connectingClientExport = false
        this.connectDoneExport = true
        this.googleApiClientState = googleApiClient
        return this
    }

    fun connectClientDoneImport(googleApiClient: GoogleApiClient?): MoreSettingViewState {
        this.connectingClientImport = false
        this.connectDoneImport = true
        this.googleApiClientState = googleApiClient
        return this
    }
}
