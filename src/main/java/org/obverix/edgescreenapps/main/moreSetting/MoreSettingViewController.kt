/*
 * Shows a settings screen whose switches, descriptions and colour swatches are filled from
 * SharedPreferences, and turns each tap into either an event for fireEvent, a dialog from
 * UtilityDialog given a handler object, or an activity request. The base class feeds back a
 * MoreSettingViewState to render, which reacts to a set of independent flags: it refreshes views,
 * restarts the service, or runs storage export or the Google Drive folder and file pickers. Drive
 * export and import connect a GoogleApiClient first, then wait on PublishProcessor fields that
 * handleActivityResult fills when a picker returns. Two more groups of seven processors carry
 * actions or shortcut sets chosen for the expansion edge gestures back into preferences. The
 * sharedPreferences, realm and dialog fields are shared by all these paths, so sharedPreferences
 * must be assigned before updateViews or any dialog runs.
 */
package org.obverix.edgescreenapps.main.moreSetting

import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Pair
import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.example.component.PermissionHelper
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.drive.Drive
import com.google.android.gms.drive.DriveFile
import com.google.android.gms.drive.DriveId
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener

import io.reactivex.processors.PublishProcessor
import io.realm.Realm

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import javax.inject.Inject

import kotlinx.android.synthetic.main.more_setting_view.*

import org.obverix.edgescreenapps.Cons
import org.obverix.edgescreenapps.R
import org.obverix.edgescreenapps.Utility
import org.obverix.edgescreenapps.android.AbstractContext
import org.obverix.edgescreenapps.android.ActivityRequest
import org.obverix.edgescreenapps.android.ActivityResult
import org.obverix.edgescreenapps.android.UtilityDialog
import org.obverix.edgescreenapps.backup.GoogleDriveBackup
import org.obverix.edgescreenapps.base.viewControll.BaseActivity
import org.obverix.edgescreenapps.dagger.app.AppModule
import org.obverix.edgescreenapps.model.Item
import org.obverix.edgescreenapps.setItems.chooseAction.ChooseActionExpansionEdge
import org.obverix.edgescreenapps.setItems.chooseShortcutsSet.ChooseShortcutsSetDialogView
import org.obverix.edgescreenapps.utils.extensionFunction.onClick
import org.obverix.edgescreenapps.utils.extensionFunction.toast

class MoreSettingViewController  : BaseActivity<MoreSettingViewState, MoreSettingCoordinator, MoreSettingEvent, MoreSettingInjector, MoreSettingInjectorHolder>(), ColorPickerDialogListener{
    override val injectorHolderClass: Class<MoreSettingInjectorHolder>
        get() = MoreSettingInjectorHolder::class.java

    override val layoutRes: Int
        get() = R.layout.more_setting_view

    override fun setupViews() {
        // Assigned before anything else, because updateViews on the next line and every dialog
        // opened from the listeners below read this field; it is lateinit, so any earlier use
        // would throw.
        sharedPreferences = getShared()

        // Brings every switch, description and swatch in line with stored values before any
        // listener can fire, so the first frame already shows the saved settings.
        updateViews()

        // Free users get the pro-only dialog here and no event is fired, so the setting cannot be
        // changed from this screen on the free tier; the same gate guards the button colour row
        // further down.
        disable_in_fullscreen.onClick {
            if (Utility.isFree(this)) Utility.showProOnlyDialog(this)
            else fireEvent(DisableFullScreen)
        }

        border_edge_shape.onClick {
            fireEvent(CreateBorderEdge)
        }

        disable_clock.onClick {
            fireEvent(DisableClock)
        }

        go_to_app_info.onClick {
            fireEvent(GotoAppInfo)
        }

        show_seconds_clock.onClick {
            fireEvent(ShowSecondsClock)
        }

        disable_instruction.onClick {
            fireEvent(DisableInstruction)
        }

        disable_panel_outside.onClick {
            fireEvent(DisablePanelOutside)
        }

        disable_date.onClick {
            fireEvent(DisableDate)
        }

        // Dialog rows all follow one pattern: a handler object wrapping this activity, the shared
        // preferences and the activity as context go to a UtilityDialog method, and no event is
        // fired here.
        screenshot_time_delay.onClick {
            UtilityDialog.screenshotDelayDialog(SetScreenShotDelayHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        opacity_time_delay.onClick {
            UtilityDialog.opacityDelayDialog(SetOpacityDelayHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        set_size_clock.onClick {
            UtilityDialog.setSizeClockDialog(SetSizeClockHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        color_border_edge.onClick {
            // Each colour row passes its own PREFERENCE_DIALOG_ID_* value; onColorSelected uses
            // that id to tell which colour was picked, so two rows sharing an id would write the
            // same setting.
            UtilityDialog.onColorPickerDialogBorderEdge(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_BORDER_EDGE)
        }

        background_clock.onClick {
            UtilityDialog.onClickColorPickerDialogClock(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_CLOCK)
        }

        background_name_item.onClick {
            UtilityDialog.onClickColorPickerDialogName(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_NAME_ITEM)
        }

        bar_color_panel.onClick {
            UtilityDialog.onClickColorPickerDialogBarPanel(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_BAR_PANEL)
        }

        background_grid_name.onClick {
            UtilityDialog.onClickColorPickerGridName(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_GRID_NAME)
        }

        display_hold_time.onClick {
            UtilityDialog.displayTimeDialog(SetDisplayTimeHandler(this@MoreSettingViewController),
                    sharedPreferences, this@MoreSettingViewController)
        }

        background_button_color.onClick {
            if (Utility.isFree(this)) Utility.showProOnlyDialog(this)
            else UtilityDialog.onClickColorPickerButton(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_BUTTON_COLOR)
        }

        disable_indicator.onClick {
            fireEvent(DisableIndicator)
        }

        disable_in_landscape.onClick {
            fireEvent(DisableInLandscape)
        }

        disable_edge1_landscape.onClick {
            fireEvent(DisableEdge1Landscape)
        }

        disable_edge2_landscape.onClick {
            fireEvent(DisableEdge2Landscape)
        }

        disable_edge3_landspace.onClick {
            fireEvent(DisableEdge3Landscape)
        }

        show_name_folder.onClick {
            fireEvent(ShowNameFolder)
        }

        show_name_wifi.onClick {
            fireEvent(ShowNameWifi)
        }

        hiden_time_circle.onClick {
            fireEvent(HideTimeCircle)
        }

        change_color_button.onClick {
            fireEvent(ChangeColorButton)
        }

        take_screenshot_device.onClick {
            fireEvent(TakeScreenShotDevice)
        }

        set_auto_tranparent.onClick {
            fireEvent(SetAutoTransparent)
        }

        size_volume.onClick {
            UtilityDialog.setSizeVolumeDialog(SetSizeVolumeHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }
        screenshot_quality.onClick {
            UtilityDialog.screenshotQualityDialog(ScreenshotQualityHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        opacity.onClick {
            UtilityDialog.opacityDialog(SetOpacityHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        set_activate_edge_swipe.onClick {
            fireEvent(SetActivateEdgeSwipe)
        }

        set_activate_touch_hold.onClick {
            fireEvent(SetActivateTouchHold)
        }

        activate_edge_move_button.onClick {
            fireEvent(SetActivateMoveButton)
        }

        set_auto_move_to_edge.onClick {
            fireEvent(SetAutoMoveToEdge)
        }

        activate_edge_expansion.onClick {
            fireEvent(SetActivateExpansionEdge)
        }

        activate_with_edge1.onClick {
            fireEvent(SetActivateExEdge1)
        }

        activate_with_edge2.onClick {
            fireEvent(SetActivateExEdge2)
        }

        activate_with_edge3.onClick {
            fireEvent(SetActivateExEdge3)
        }

        set_single_click.onClick {
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionSingleClickHandler(this@MoreSettingViewController), false)
        }

        set_double_click.onClick {
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionDoubleClickHandler(this@MoreSettingViewController), false)
        }

        set_long_press.onClick {
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionLongPressHandler(this@MoreSettingViewController), false)
        }

        set_swipe_left.onClick {
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionSwipeLeftHandler(this@MoreSettingViewController), false)
        }

        set_swipe_right.onClick {
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionSwipeRightHandler(this@MoreSettingViewController), false)
        }

        set_swipe_up.onClick {
            // Swipe up and swipe down pass true as the last argument to expandActionDialog, while
            // the other five gesture rows pass false.
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionSwipeUpHandler(this@MoreSettingViewController), true)
        }

        set_swipe_down.onClick {
            UtilityDialog.expandActionDialog(this@MoreSettingViewController, OpenActionSwipeDownHandler(this@MoreSettingViewController), true)
        }

        use_home_button_layout.onClick {
            UtilityDialog.assistAppDialog(this@MoreSettingViewController)
        }

        screenshot_mode_action.onClick {
            UtilityDialog.screenshotActionDialog(this@MoreSettingViewController, ScreenshotActionHandler(this@MoreSettingViewController))
        }

        contact_action.onClick {
            UtilityDialog.contactActionDialog(this@MoreSettingViewController, SetActionContactsHandler(this@MoreSettingViewController))
        }

        language_action.onClick {
            UtilityDialog.languageDialog(this@MoreSettingViewController, SetActionLanguageHandler(this@MoreSettingViewController))
        }

        ringer_mode_action.onClick {
            UtilityDialog.ringerModeActionDialog(this@MoreSettingViewController, SetActionRingerHandler(this@MoreSettingViewController))
        }

        long_press_delay.onClick {
            UtilityDialog.longPressDelayDialog(SetLongPressDelayHandler(this@MoreSettingViewController),
                    sharedPreferences, this@MoreSettingViewController)
        }

        icon_pack.onClick {
            // resetService() is called here, so the dialog receives the returned lambda, not its
            // result; it also gets the activity-wide realm, which stays open until unbindView.
            UtilityDialog.chooseIconPackDialog(resetService(),
                    this@MoreSettingViewController,
                    sharedPreferences,
                    realm)
        }

        icon_size.onClick {
            UtilityDialog.iconSizeDialog(SetIconSizeHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        background_color.onClick {
                UtilityDialog.onClickColorPickerDialog(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID)
        }

        background_panel.onClick {
            UtilityDialog.onClickColorPickerDialogPanel(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_PANEL)
        }

        background_search.onClick {
            UtilityDialog.onClickColorPickerDialogSearch(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_SEARCH)
        }

        folderBackgroundColor.onClick {
            UtilityDialog.onClickColorPickerDialogFolder(this@MoreSettingViewController, sharedPreferences, PREFERENCE_DIALOG_ID_FOLDER)
        }

        use_animation.onClick {
            fireEvent(UseAnimation)
        }

        change_animationicon_shape.onClick {
            fireEvent(ChangeIconShape)
        }

        change_app_icon_circle.onClick {
            fireEvent(ChangeAppIconCircle)
        }

        animation_time.onClick {
            UtilityDialog.animationDurationDialog(SetAnimationDurationHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        remove_edge_time.onClick {
            UtilityDialog.removeEdgeTimeDialog(SetRemoveEdgeTimeHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        haptic_feedback_on_trigger.onClick {
            fireEvent(HapticOnTrigger)
        }

        haptic_feedback_on_icon.onClick {
            fireEvent(HapticOnIcon)
        }

        show_battery_bar.onClick {
            fireEvent(ShowBatteryBar)
        }

        vibration_duration.onClick {
            UtilityDialog.vibrationDurationDialog(SetVibrationDurationHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        open_folder_delay.onClick {
            fireEvent(OpenFolderDelay)
        }

        size_text_indicate.onClick {
            UtilityDialog.sizeIndicateTextDialog(SetSizeIndicateTextHandler(this@MoreSettingViewController), sharedPreferences, this@MoreSettingViewController)
        }

        import_settings.onClick {
            // Only granted storage results pass the filter, so a denied permission leaves the tap
            // with no visible effect; the picker's result comes back through handleActivityResult
            // as BackupFileToStorage.
            permissionHelper.requestStorage()
                    .filter { it.success }
                    .subscribe { _ ->
                        ActivityRequest.ImportFileToStorage().start(AbstractContext.from(this@MoreSettingViewController))
                    }
        }

        backup.onClick {
            // The progress dialog is shown before the event, so render can later call
            // hideExportingDialog on a non-null exportingDialog once exportStorageSuccess or
            // exportDriveSuccess is set.
            showExportingDialog()
            fireEvent(BackupStorageStart)
        }

        reset_to_default.onClick(NoOpAction)

        screenshotFolder.onClick {
            // Folder choice is offered only below API 30; from Android 11 on the tap shows a toast
            // and no permission is requested.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissionHelper.requestStorage()
                        .filter { it.success }
                        .subscribe { _ ->
                            ActivityRequest.ScreenShotsFolder().start(AbstractContext.from(this@MoreSettingViewController))
                        }
            }
            else Toast.makeText(this, "This feature does not work from Android 11 and above", Toast.LENGTH_SHORT).show()
        }

        backupFolder.onClick {
            // Same gate as the screenshot folder: below API 30 the chosen path returns through
            // handleActivityResult as BackupToFolder and is passed on as SetBackupToFolder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                permissionHelper.requestStorage()
                        .filter { it.success }
                        .subscribe {
                            ActivityRequest.BackupToFolder().start(AbstractContext.from(this@MoreSettingViewController))
                        }
            }
            else Toast.makeText(this, "This feature does not work from Android 11 and above", Toast.LENGTH_SHORT).show()
        }

        transition.onClick {
            fireEvent(SetTransitionEvent)
        }

        // The gesture processors are subscribed only after all listeners are bound; items pushed
        // into them before this point would be dropped, since a PublishProcessor does not replay.
        subscribeActions()
        subscribeActionShortcuts()
    }

    fun isAssistApp(): Boolean {
        // Below API 23 the result is always false; from then on a missing secure setting gives
        // null, and the safe call with == true turns that into false as well.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val current = Settings.Secure.getString(contentResolver, "voice_interaction_service")
            current?.contains("de_studio") == true
        } else false
    }

    /**
     * Stores the new dialog in importingDialog, which importFromStorageFile dismisses; that method
     * needs this to have run first.
     */
    fun showImportingDialog() {
        importingDialog = Utility.showProgressDialog(this, R.string.importing, R.string.please_wait)
    }

    /**
     * Each call replaces the stored reference, so if both the backup tap and render's exporting
     * flag show a dialog, hideExportingDialog dismisses only the latest one.
     */
    fun showExportingDialog() {
        exportingDialog = Utility.showProgressDialog(this, R.string.exporting, R.string.please_wait)
    }

    fun showBackupGoogleDriveOk() {
        Utility.showSimpleDialog(this, R.string.backup_successful)
    }

    /**
     * Below API 30 the message names the folder saved under backup_to_folder, falling back to the
     * public Downloads directory, the same default updateViews shows; from API 30 a fixed string
     * resource is shown instead.
     */
    fun showBackupStorageOk() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val default = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            val path = sharedPreferences.getString("backup_to_folder", default)
            val msg = "Exported to $path"
            Utility.showTitleDialog(this, msg)
        } else Utility.showSimpleDialog(this, R.string.exported_storage_success)
    }

    /**
     * Kept between calls so showConnectingDialog can reuse one dialog; hideConnectingDialog
     * dismisses it but keeps the reference, so a later show reopens the same instance.
     */
    internal var connectingDialog: MaterialDialog? = null

    fun hideConnectingDialog() {
        connectingDialog?.dismiss()
    }

    internal var exportingDialog: MaterialDialog? = null

    internal var importingDialog: MaterialDialog? = null

    /**
     * Set only inside connectClient's onConnected; handleActivityResult reads it for both Drive
     * picker results, so those results must follow a successful connection or the lateinit access
     * throws.
     */
    lateinit var googleApiClient: GoogleApiClient
    private var intentPicker: IntentSender? = null
    private lateinit var backupDrive: GoogleDriveBackup

    /**
     * Created fresh by openFolderPicker and pickDriveFile and fed by handleActivityResult; a
     * picker result arriving before either method has run would hit an uninitialised lateinit.
     */
    internal lateinit var pickupFolderSuccessSJ: PublishProcessor<Pair<GoogleApiClient, DriveId>>
    internal lateinit var pickupDriveFileSuccessSJ: PublishProcessor<Pair<GoogleApiClient, DriveFile>>

    /**
     * A dialog that exists is kept, and shown again if hidden. Otherwise a new progress dialog is
     * created and stored.
     */
    fun showConnectingDialog() {
        val dialog = connectingDialog
        if (dialog != null) {
            if (!dialog.isShowing) dialog.show()
            return
        }
        connectingDialog = Utility.showProgressDialog(this, R.string.connecting, R.string.please_wait)
    }

    fun hideExportingDialog() {
        // Requires showExportingDialog to have run at least once; the !! throws if exportingDialog
        // is still null.
        exportingDialog!!.dismiss()
    }

    @Inject
    lateinit var permissionHelper: PermissionHelper
    lateinit var sharedPreferences: SharedPreferences

    private val REQUEST_CODE_PICK_FOLDER = 23232

    private val REQUEST_CODE_PICK_DRIVE_FILE = 32433
    private val REQUEST_CODE_PICK_STORAGE_FILE = 32434
    val REQUEST_BACKUP = 11
    val REQUEST_RESTORE = 12

    fun importFromDriveFile(client: GoogleApiClient,
                                    driveFile: DriveFile) {
        // Opens the chosen Drive file read-only; on an unsuccessful status the callback returns
        // silently, so no ImportSuccess is fired and no dialog is closed here.
        driveFile.open(client, DriveFile.MODE_READ_ONLY, null)
                .setResultCallback { driveContentsResult ->
                    if (!driveContentsResult.status.isSuccess) return@setResultCallback

                    val driveContents = driveContentsResult.driveContents
                    val inputStream = driveContents.inputStream

                    try {
                        // The download lands in a fixed file in the app data directory,
                        // overwriting any earlier copy; the same name is used by
                        // importFromStorageFile.
                        val backupFile = File(applicationInfo.dataDir +
                                "/backup.edge_screen")
                        val outputStream = FileOutputStream(backupFile)

                        try {
                            Utility.writeToStream(inputStream, outputStream)
                            // Unpacks the archive into two targets: filesDir and the app's
                            // shared_prefs directory, the same two kinds of file that
                            // exportToStorage and uploadToDrive pack.
                            Utility.unzip(backupFile.absolutePath, filesDir
                                    .absolutePath, applicationInfo.dataDir + "/shared_prefs/")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@setResultCallback
                        }

                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        return@setResultCallback
                    }

                    // A failed open of the Drive contents, copy or unzip returns before
                    // ImportSuccess is fired.
                    fireEvent(ImportSuccess)
                }
    }

    fun importFromStorageFile(uri: String) {
        // Precondition: showImportingDialog must have run, as handleActivityResult does just
        // before calling this; the dialog is dismissed first, before the copy, so it closes even
        // when the import then fails.
        importingDialog!!.dismiss()
        try {
            // openInputStream and the FileOutputStream can both throw FileNotFoundException,
            // caught by the outer handler, which returns without any message or event.
            val inputStream: InputStream? = contentResolver
                    .openInputStream(Uri.parse(uri))
            val backupFile = File(applicationInfo.dataDir +
                    "/backup.edge_screen")
            val outputStream = FileOutputStream(backupFile)

            try {
                Utility.writeToStream(inputStream, outputStream)
                Utility.unzip(backupFile.absolutePath, filesDir
                        .absolutePath, applicationInfo.dataDir + "/shared_prefs/")
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }

            // Reached only when both the copy and the unzip succeeded; on any caught exception the
            // method returns first and the temporary file is left in place.
            backupFile.delete()
        } catch (e: FileNotFoundException) {
            return
        }

        fireEvent(ImportSuccess)
    }

    /**
     * Builds a new GoogleDriveBackup on every call, replacing the field; func runs only after
     * onConnected, once googleApiClient holds the connected client, so callers can rely on it
     * inside func.
     */
    fun connectClient(func: () -> Unit) {
        backupDrive = GoogleDriveBackup()
        backupDrive.init(this, object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(bundle: Bundle?) {
                // The !! throws if the backup helper reports a connection without a client.
                googleApiClient = backupDrive.client!!
                func()
            }

            // A suspended connection is ignored: func is not called and no dialog is closed.
            override fun onConnectionSuspended(i: Int) {

            }
        })
        backupDrive.start()
    }

    fun pickDriveFile(googleApiClient: GoogleApiClient): PublishProcessor<Pair<GoogleApiClient, DriveFile>> {
        try {
            // The processor is created before the picker is started, so a failed start can end it
            // with an error. The result comes back later through handleActivityResult, which
            // pushes into this field.
            pickupDriveFileSuccessSJ = PublishProcessor.create()
            ActivityRequest.PickDriverFile(googleApiClient).start(AbstractContext.from(this@MoreSettingViewController))
        } catch (e: Exception) {
            pickupDriveFileSuccessSJ.onError(Throwable("unable to send intent"))
        }
        // Callers get the same processor that handleActivityResult later pushes into, or one
        // already ended with an error if the picker could not start.
        return pickupDriveFileSuccessSJ
    }

    fun openFolderPicker(googleApiClient: GoogleApiClient): PublishProcessor<Pair<GoogleApiClient, DriveId>> {
        // The picker is started before the processor is created, and the new processor replaces
        // any earlier one; it is returned right away and receives the folder only when
        // handleActivityResult runs later.
        ActivityRequest.OpenFolderPicker(googleApiClient, intentPicker)
                .start(AbstractContext.from(this@MoreSettingViewController))
        pickupFolderSuccessSJ = PublishProcessor.create()
        return pickupFolderSuccessSJ
    }

    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.data = Uri.parse(String.format("package:%s", applicationContext.packageName))
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                val intent = Intent()
                intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                startActivityForResult(intent, 2296)
            }
        }
    }

    fun exportToStorage() {
        // A local Realm instance is opened only to read its file path; every exit path below
        // closes it before returning.
        val realm = Realm.getDefaultInstance()
        // An existing backup archive at the target location is deleted first, so the zip always
        // starts from an empty file.
        val backupFile = Utility.createDownloadBackupZipFile(sharedPreferences)
        backupFile.apply {
            if (exists()) delete()
        }
        // If the shared preferences file cannot be located, the export stops here and
        // BackupStorageSuccess is never fired, so render will not hide the exporting dialog.
        val sharedPrefFile = try {
            Utility.getSharedPreferenceFile(this@MoreSettingViewController)
        } catch (e: IOException) {
            e.printStackTrace()
            realm.close()
            return
        }
        val realmFilePath = realm.path
        val outStream = Utility.createBackupOutStream(this@MoreSettingViewController)
        try {
            // The archive holds two entries, the preferences file and the Realm database file, and
            // is written through the stream from createBackupOutStream; importing reverses this by
            // unzipping into filesDir and shared_prefs.
            Utility.zip(arrayOf(sharedPrefFile, realmFilePath), backupFile, outStream)
        } catch (e: IOException) {
            e.printStackTrace()
            realm.close()
            return
        }
        realm.close()
        // Fired only after the zip finished; render reacts to exportStorageSuccess by hiding the
        // progress dialog and showing the export location.
        fireEvent(BackupStorageSuccess)

    }

    fun uploadToDrive(folderId: DriveId,
                              googleApiClient: GoogleApiClient) {

        val folder = folderId.asDriveFolder()
        // Creates empty Drive contents first; every failure inside the callback returns without an
        // event, leaving any exporting dialog open.
        Drive.DriveApi.newDriveContents(googleApiClient)
                .setResultCallback({ driveContentsResult ->
                    if (!driveContentsResult.status.isSuccess) return@setResultCallback
                    val driveContents = driveContentsResult.driveContents
                    val sharedPrefFile = try {
                        Utility.getSharedPreferenceFile(this@MoreSettingViewController)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@setResultCallback
                    }
                    // Unlike exportToStorage, this reads the path from the activity-wide realm
                    // field instead of opening a local instance.
                    val realmFilePath = realm.path
                    val backupFile = Utility.createTempBackupZipFile(this@MoreSettingViewController)
                    try {
                        // Packs the same two files as the storage export, but into a temporary
                        // file and with no extra output stream; the upload itself then runs on
                        // UploadToDriveThread, off the callback.
                        Utility.zip(arrayOf(sharedPrefFile, realmFilePath), backupFile, null)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@setResultCallback
                    }

                    UploadToDriveThread(driveContents, backupFile, folder, googleApiClient, this@MoreSettingViewController).start()
                })
    }

    override fun render(state: MoreSettingViewState) {
        // Every flag is checked on its own and in this order, so one state can trigger several
        // actions, for example showing the exporting dialog and then starting the folder picker in
        // the same call.
        if (state.updateView) updateViews()
        if (state.recreateView) {
            // recreate() does not stop this method, so the preference write after it still runs in
            // this call.
            recreate()
            sharedPreferences.edit().putBoolean("re_create_view_key", true).apply()
        }
        if (state.resetService) Utility.restartService(this)
        if (state.exporting) showExportingDialog()
        // The state must carry a client whenever connectDoneExport or connectDoneImport is set; the
        // !! throws otherwise.
        if (state.connectDoneExport) openFolderPicker(state.googleApiClientState!!)
        if (state.connectDoneImport) pickDriveFile(state.googleApiClientState!!)

        // exportToStorage runs synchronously on this call and fires BackupStorageSuccess itself;
        // the resulting state later reaches the exportStorageSuccess branch.
        if (state.exportStorage) exportToStorage()
        if (state.exportStorageSuccess) {
            // Depends on an exporting dialog having been shown earlier, either by the backup tap
            // or by the exporting flag; hideExportingDialog throws otherwise.
            hideExportingDialog()
            showBackupStorageOk()
        }
        if (state.exportDriveSuccess) {
            hideExportingDialog()
            showBackupGoogleDriveOk()
        }
        // Checked last, so every other flag in the same state has already been handled before the
        // reboot.
        if (state.rebootApp) Utility.rebootApp(applicationContext)
    }


    override fun unbindView() {
        super.unbindView()
        // Closes the Realm instance opened when this activity was constructed; the icon pack
        // dialog and uploadToDrive both use it, so neither should run after this.
        realm.close()
    }

    /**
     * Every error reaching this handler shows the same generic toast; the throwable itself is
     * dropped.
     */
    override fun handleError(error: Throwable) {
        toast("Something Wrong please try again")
    }

    override fun getInjector(bundle: Bundle): MoreSettingInjector {
        // Both modules get this activity, so the injector is bound to one activity instance;
        // inject then fills permissionHelper.
        return DaggerMoreSettingInjector.builder().moreSettingModuleCoordinator(MoreSettingModuleCoordinator(this))
                .appModule(AppModule(this)).build()
    }

    override fun inject(injector: MoreSettingInjector) {
        injector.inject(this)
    }

    /**
     * Reads every setting fresh from sharedPreferences on each call and writes it to the widgets;
     * it is run at setup, from render, after a gesture action is stored and from the icon pack
     * reset lambda.
     */
    fun updateViews() {
        panel_background_clock.setColor(sharedPreferences.getInt("background_clock",
                Cons.BACKGROUND_CLOCK_DEFAULT))

        panel_background_color.setColor(sharedPreferences.getInt("background_color",
                Cons.BACKGROUND_COLOR_DEFAULT))

        panel_backgroundPanel.setColor(sharedPreferences.getInt("background_panel",
                Cons.BACKGROUND_COLOR_PANEL_DEFAULT))

        panel_background_search.setColor(sharedPreferences.getInt("background_search",
                Cons.BACKGROUND_COLOR_SEARCH_DEFAULT))

        panel_barColor_panel.setColor(sharedPreferences.getInt("background_bar_panel",
                Cons.BACKGROUND_BAR_PANEL_DEFAULT))

        panel_folder_background.setColor(sharedPreferences.getInt("folder_background_color", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT))

        panel_background_name_item.setColor(sharedPreferences.getInt("background_name_item", Cons.BACKGROUND_NAME_ITEM_DEFAULT))

        // Border edge colour falls back to Color.GREEN and the button colour below to Color.GRAY,
        // while the other swatches fall back to Cons defaults.
        panel_color_border_edge.setColor(sharedPreferences.getInt("color_border_edge_key", Color.GREEN))

        // The grid name swatch uses the folder background default, so with neither value stored
        // both swatches show the same colour.
        panel_background_grid_name.setColor(sharedPreferences.getInt("background_color_grid_name_key", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT))

        panel_background_button_color.setColor(sharedPreferences.getInt("background_color_button_key", Color.GRAY))

        Utility.textColorDisabledIfFree(disable_in_fullscreen_text)

        disable_date_switch.isChecked = sharedPreferences.getBoolean("disable_date_format", false)

        show_name_folder_switch.isChecked = sharedPreferences.getBoolean("show_name_in_folder", false)

        show_name_wifi_switch.isChecked = sharedPreferences.getBoolean("show_name_wifi", false)

        hiden_time_circle_switch.isChecked = sharedPreferences.getBoolean("hiden_time_circle", false)

        change_app_icon_circle_switch.isChecked = sharedPreferences.getBoolean("change_app_icon_to_circle_key", false)

        show_battery_bar_switch.isChecked = sharedPreferences.getBoolean("show_battery_bar_in_clock_key", true)

        val changeButtonColor = sharedPreferences.getBoolean("change_button_color_key", false)

        change_color_button_switch.isChecked = changeButtonColor

        // The button colour row appears only while change_button_color_key is on, so tapping it
        // also needs that switch on.
        if(changeButtonColor) background_button_color.visibility = View.VISIBLE else background_button_color.visibility = View.GONE

        take_screenshot_device_switch.isChecked = sharedPreferences
                .getBoolean("take_screenshots_with_device", Utility.getDefaultTakeScreen())

        // Stored opacity is a fraction shown as a rounded percentage: the default 0.2f gives
        // Math.round(20.0) = 20, shown as "20%".
        opacity_description.text = "${Math.round(sharedPreferences.getFloat("opacity_key", 0.2f) * 100)}%"

        // Hold time is in milliseconds; with nothing stored the text reads "800ms - " followed by
        // the description string.
        long_press_description.text = "${sharedPreferences.getInt("hold_time", 800)}ms - ${getString(R.string.long_press_delay_description)}"

        time_opacity_description.text = "${sharedPreferences.getInt("opacity_time_key", 3000)}ms - ${getString(R.string.set_time_opacity_description)}"

        time_screenshot_description.text = "${sharedPreferences.getInt("screenShoot_time_key", 1000)}ms - ${getString(R.string.set_time_screenshot_description)}"

        // Unlike the millisecond rows above, this value is in seconds: the default 60 gives "60s -
        // " and the description.
        display_hold_time_description.text = "${sharedPreferences.getInt("display_hold_time_key", 60)}s - ${getString(R.string.display_hold_time_description)}"

        val autoTransparent = sharedPreferences.getBoolean("auto_tranparent_edge", false)
        set_auto_transparent_switch.isChecked = autoTransparent
        if(autoTransparent) opacity.visibility = View.VISIBLE else opacity.visibility = View.GONE

        val showBorderEdge = sharedPreferences.getBoolean("show_border_edge_key", false)
        border_edge_shape_switch.isChecked = showBorderEdge
        // The border colour row is visible only while the border is switched on, and the opacity
        // row above only while auto transparency is on.
        if(showBorderEdge) color_border_edge.visibility = View.VISIBLE else color_border_edge.visibility = View.GONE

        val expansionEdge = sharedPreferences.getBoolean("activate_expansion_edge", false)
        val moveButton = sharedPreferences.getBoolean("activate_mode_move_button", false)
        // The key spelling must match the one used when the setting is written; a different
        // spelling reads the false default.
        val edgeSwipe = sharedPreferences.getBoolean("activace_edge_swipe_key", false)
        val touchHold = sharedPreferences.getBoolean("activate_touch_hold", false)

        size_volume_description.text = sharedPreferences.getInt("size_volume_value", 7).toString()

        screenshot_quality_description.text = "${sharedPreferences.getInt("screenshot_quality_app", 100)}%"

        set_auto_move_to_edge_switch.isChecked = sharedPreferences.getBoolean("auto_move_to_edge_screen", false)

        activate_edge_move_button_switch.isChecked = moveButton

        set_activate_edge_swipe_switch.isChecked = edgeSwipe

        set_activate_touch_hold_switch.isChecked = touchHold

        activate_edge_expansion_switch.isChecked = expansionEdge

        // The auto-move-to-edge row and its description are shown only while move-button mode is
        // on.
        if(moveButton) {
            mode_move_button_description.visibility = View.VISIBLE
            set_auto_move_to_edge.visibility = View.VISIBLE
        }
        else {
            mode_move_button_description.visibility = View.GONE
            set_auto_move_to_edge.visibility = View.GONE
        }

        activate_with_edge1_switch.isChecked = sharedPreferences.getBoolean("activate_ex_edge1", true)

        activate_with_edge2_switch.isChecked = sharedPreferences.getBoolean("activate_ex_edge2", true)

        activate_with_edge3_switch.isChecked = sharedPreferences.getBoolean("activate_ex_edge3", true)

        set_single_click_description.text = sharedPreferences.getString("activate_single_click", getString(R.string.setting_shortcut_activate_edge))

        set_double_click_description.text = sharedPreferences.getString("activate_double_click", getString(R.string.setting_shortcut_home))

        set_long_press_description.text = sharedPreferences.getString("activate_long_press", getString(R.string.setting_shortcut_recent))

        set_swipe_left_description.text = sharedPreferences.getString("activate_swipe_left", getString(R.string.setting_shortcut_volume))

        set_swipe_right_description.text = sharedPreferences.getString("activate_swipe_right", getString(R.string.setting_shortcut_contact))

        set_swipe_up_description.text = sharedPreferences.getString("activate_swipe_up", getString(R.string.setting_shortcut_search_shortcuts))

        set_swipe_down_description.text = sharedPreferences.getString("activate_swipe_down", getString(R.string.setting_shortcut_remove_edge))


        // The expansion edge is turned off when any other activation mode is on.
        if((moveButton || edgeSwipe || touchHold) && expansionEdge) {
            sharedPreferences.edit().putBoolean("activate_expansion_edge", false).apply()
            activate_edge_expansion_switch.isChecked = false
            Utility.restartService(this)
        }

        // Read again from preferences, not from expansionEdge, so the rows are hidden when the
        // block above has just turned expansion edge off.
        if(sharedPreferences.getBoolean("activate_expansion_edge", false)) {
            activate_with_edge1.visibility = View.VISIBLE
            activate_with_edge2.visibility = View.VISIBLE
            activate_with_edge3.visibility = View.VISIBLE

            set_single_click.visibility = View.VISIBLE
            set_double_click.visibility = View.VISIBLE
            set_long_press.visibility = View.VISIBLE
            set_swipe_left.visibility = View.VISIBLE
            set_swipe_right.visibility = View.VISIBLE
            set_swipe_up.visibility = View.VISIBLE
            set_swipe_down.visibility = View.VISIBLE
        }
        else {
            activate_with_edge1.visibility = View.GONE
            activate_with_edge2.visibility = View.GONE
            activate_with_edge3.visibility = View.GONE

            set_single_click.visibility = View.GONE
            set_double_click.visibility = View.GONE
            set_long_press.visibility = View.GONE
            set_swipe_left.visibility = View.GONE
            set_swipe_right.visibility = View.GONE
            set_swipe_up.visibility = View.GONE
            set_swipe_down.visibility = View.GONE
        }

        disable_in_fullscreen_switch.isChecked = sharedPreferences.getBoolean("disable_in_fullscreen", false)

        go_to_app_info_switch.isChecked = sharedPreferences.getBoolean("go_to_app_info_key", false)

        disable_clock_switch.isChecked = sharedPreferences.getBoolean("disable_clock", false)

        show_seconds_clock_switch.isChecked = sharedPreferences.getBoolean("show_seconds_clock_key", false)

        disable_instruction_switch.isChecked = sharedPreferences.getBoolean("disable_instruction", false)

        disable_panel_outside_switch.isChecked = sharedPreferences.getBoolean("disable_panel_outside", false)

        // Shown as a bare number with no unit; with nothing stored it reads "1".
        text_size_clock.text = "${sharedPreferences.getInt("size_clock", 1)}"

        disable_indicator_switch.isChecked = sharedPreferences.getBoolean("disable_indicator", false)

        val landscape = sharedPreferences.getBoolean("disable_in_lanscape", false)
        disable_in_landscape_switch.isChecked = landscape

        disable_edge1_switch.isChecked = sharedPreferences.getBoolean("disable_landscape_edge1_key", true)

        disable_edge2_switch.isChecked = sharedPreferences.getBoolean("disable_landscape_edge2_key", true)

        disable_edge3_switch.isChecked = sharedPreferences.getBoolean("disable_landscape_edge3_key", true)

        if (landscape) {
            disable_edge1_landscape.visibility = View.VISIBLE
            disable_edge2_landscape.visibility = View.VISIBLE
            disable_edge3_landspace.visibility = View.VISIBLE
        } else {
            disable_edge1_landscape.visibility = View.GONE
            disable_edge2_landscape.visibility = View.GONE
            disable_edge3_landspace.visibility = View.GONE
        }

        // The row and its separator are hidden on every API level; from API 23 the switch is still
        // set from isAssistApp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            use_home_button_layout.visibility = View.GONE
            use_home_button_separator.visibility = View.GONE
            use_home_button_switch.isChecked = isAssistApp()
        } else {
            use_home_button_layout.visibility = View.GONE
            use_home_button_separator.visibility = View.GONE
        }

        open_folder_delay_switch.isChecked = sharedPreferences.getBoolean("open_folder_delay", true)

        // Only 0, 1 and 2 are handled; any other stored value leaves whatever text the description
        // already had.
        when (sharedPreferences.getInt("contact_action", 0)) {
            0 -> {
                contact_action_description.setText(R.string.choose)
            }
            1 -> {
                contact_action_description.setText(R.string.call)
            }
            2 -> {
                contact_action_description.setText(R.string.sms)
            }
        }

        // Only 0 and 1 map to a label; other stored values keep the previous text.
        when (sharedPreferences.getInt("locale_helper_selected_language", 0)) {
            0 -> {
                language_action_description.setText(R.string.system_language)
            }
            1 -> {
                language_action_description.setText(R.string.english_language)
            }
        }

        when (sharedPreferences.getInt("screenshot_action", 0)) {
            0 -> {
                screenshot_mode_action_description.setText(R.string.screenshot_none)
            }
            1 -> {
                screenshot_mode_action_description.setText(R.string.screenshot_share)
            }
            2 -> {
                screenshot_mode_action_description.setText(R.string.screenshot_open)
            }
        }

        // Defaults to 1, so with nothing stored the sound and vibrate label is shown.
        when (sharedPreferences.getInt("ringer_mode_action", 1)) {
            0 -> {
                ringer_mode_action_description.setText(R.string.ringer_mode_action_sound_and_silent)
            }
            1 -> {
                ringer_mode_action_description.setText(R.string.ringer_mode_action_sound_and_vibrate)
            }
        }

        // "none" is both the default and the marker for no icon pack; any other value is treated
        // as a package name and shown by its app label.
        val iconPack = sharedPreferences.getString("icon_pack_packa", "none")
        if (iconPack != "none") {
            icon_pack_description.text = Utility.getLabelFromPackageName(iconPack, packageManager)
        } else {
            icon_pack_description.text = getString(R.string.system)
        }

        // icon_scale is a fraction: the default 1f shows "100%", a stored 0.75f shows "75%".
        icon_size_description.text = "${Math.round(sharedPreferences.getFloat("icon_scale", 1f) * 100)}%"

        animation_switch.isChecked = sharedPreferences.getBoolean("disable_background_animation", true)

        icon_shape_switch.isChecked = sharedPreferences.getBoolean("changeIconShape", false)

        transition_switch.isChecked = sharedPreferences.getBoolean("useTransition", false)

        animation_time_description.text = "${sharedPreferences.getInt("animation_time", 250)}ms"

        remove_edge_time_description.text = "${sharedPreferences.getInt("remove_edge_time_key", 10)}s"

        size_text_indicate_description.text = "${sharedPreferences.getInt("sizeIndicateText", 14)}sp"

        // The stored key records the opposite of the switch, so the default true leaves the
        // trigger haptic switch off.
        haptic_feedback_on_trigger_switch.isChecked = !sharedPreferences.getBoolean("disable_haptic", true)

        haptic_feedback_on_icon_switch.isChecked = sharedPreferences.getBoolean("haptic_on_icon", false)

        vibration_duration_description.text = "${sharedPreferences.getInt("vibration_duration", 15)}ms"

        // Screenshots default to a folder under DCIM and backups to Downloads; these are display
        // fallbacks only and are not written back.
        val default = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + "/screenshots/"

        screenshotFolderDescription.text = sharedPreferences.getString("screenshotsFolder", default)

        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

        backupFolderDescription.text = sharedPreferences.getString("backup_to_folder", downloads)

    }

    /**
     * Ids from 2 to 11 are all distinct, so each colour row maps to exactly one branch in
     * onColorSelected.
     */
    private val PREFERENCE_DIALOG_ID = 2

    private val PREFERENCE_DIALOG_ID_PANEL = 4

    private val PREFERENCE_DIALOG_ID_CLOCK = 5

    private val PREFERENCE_DIALOG_ID_SEARCH = 6

    private val PREFERENCE_DIALOG_ID_BAR_PANEL = 7

    private val PREFERENCE_DIALOG_ID_NAME_ITEM = 8

    private val PREFERENCE_DIALOG_ID_BORDER_EDGE = 9

    private val PREFERENCE_DIALOG_ID_GRID_NAME = 10

    private val PREFERENCE_DIALOG_ID_BUTTON_COLOR = 11

    private val PREFERENCE_DIALOG_ID_FOLDER = 3

    private val REQUEST_DIRECTORY = 13

    override fun handleActivityResult(result: ActivityResult) {
        super.handleActivityResult(result)
        // Failed or cancelled results are ignored; result types not listed below fall to the empty
        // else branch.
        if (result.isSuccess) {
            when (result) {
                is ActivityResult.ScreenShotsFolder -> {
                    // A successful folder result is expected to carry a path; the !! throws if it
                    // is null.
                    val path = result.path!!
                    fireEvent(SetScreenShotFolder(path))
                }
                is ActivityResult.BackupFileToStorage -> {
                    // The importing dialog must exist before importFromStorageFile runs, since
                    // that method dismisses it with !!.
                    showImportingDialog()
                    val path = result.path!!
                    importFromStorageFile(path)
                }
                is ActivityResult.OpenFolderPicker -> {
                    // Clears any stored picker before the folder reaches the processor created by
                    // openFolderPicker; the exporting dialog is shown first so the render branch
                    // that hides it on success has one.
                    intentPicker = null
                    showExportingDialog()
                    // Reads googleApiClient and pickupFolderSuccessSJ, both lateinit, so this
                    // branch needs connectClient and openFolderPicker to have run earlier.
                    pickupFolderSuccessSJ.onNext(Pair(googleApiClient, result.driveId))
                }
                is ActivityResult.PickDriverFile -> {
                    showImportingDialog()
                    // Pushes into the processor returned by pickDriveFile; the importing dialog
                    // opened here is not closed by the Drive import path, which only fires
                    // ImportSuccess on success.
                    pickupDriveFileSuccessSJ.onNext(Pair(googleApiClient, result.driveFile))
                }
                is ActivityResult.BackupToFolder -> {
                    val path = result.path!!
                    fireEvent(SetBackupToFolder(path))
                }
                else -> {}
            }
        }

    }

    /**
     * Maps the id given to the colour dialog back to its setting; an id matching none of the
     * branches is ignored.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        if (dialogId == PREFERENCE_DIALOG_ID) {
            fireEvent(SetBackgroundColor(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_FOLDER) {
            fireEvent(SetBackgroundFolder(color))
        }  else if (dialogId == PREFERENCE_DIALOG_ID_PANEL) {
            fireEvent(SetBackgroundPanel(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_CLOCK) {
            fireEvent(SetBackgroundClock(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_SEARCH) {
            fireEvent(SetBackgroundSearch(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_BAR_PANEL) {
            fireEvent(SetBackgroundBarPanel(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_NAME_ITEM) {
            fireEvent(SetBackgroundNameItem(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_BORDER_EDGE) {
            fireEvent(SetColorBorderEdge(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_GRID_NAME) {
            fireEvent(SetBackgroundGridName(color))
        } else if (dialogId == PREFERENCE_DIALOG_ID_BUTTON_COLOR) {
            fireEvent(SetBackgroundButton(color))
        }

    }

    /**
     * Closing a colour dialog without choosing changes nothing.
     */
    override fun onDialogDismissed(dialogId: Int) {

    }

    /**
     * Opened when the activity is constructed and closed in unbindView; shared by the icon pack
     * dialog and uploadToDrive.
     */
    internal var realm = Realm.getDefaultInstance()

    /**
     * Returns a lambda instead of running it, so the caller decides when views are refreshed and
     * the service restarted, in that order.
     */
    fun resetService(): () -> Unit {
        return {
            updateViews()
            Utility.restartService(this)

        }
    }

    /**
     * Prefix stored for shortcut-set gestures: a set with collectionId "7" is saved as
     * "Shortcuts/7", while a plain action is saved by its label.
     */
    val CHARACTER_VALUE = "Shortcuts/"

    /**
     * One processor per gesture for plain actions; openSetAction hands one of them to the action
     * dialog, and subscribeActions stores what arrives.
     */
    var setSingleClickSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setDoubleClickSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setLongPressSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeLeftSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeRightSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeUpSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeDownSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()

    /**
     * Each subscription writes under the same preference key as its counterpart in
     * subscribeActionShortcuts, so the last choice for a gesture wins whichever kind it is.
     */
    fun subscribeActions() {
        setSingleClickSubject.subscribe {
            setActionClick(it, "activate_single_click", false)
        }

        setDoubleClickSubject.subscribe {
            setActionClick(it, "activate_double_click", false)
        }
        setLongPressSubject.subscribe{
            setActionClick(it, "activate_long_press", false)
        }
        setSwipeLeftSubject.subscribe{
            setActionClick(it, "activate_swipe_left", false)
        }
        setSwipeRightSubject.subscribe{
            setActionClick(it, "activate_swipe_right", false)
        }
        setSwipeUpSubject.subscribe{
            setActionClick(it, "activate_swipe_up", false)
        }

        setSwipeDownSubject.subscribe{
            setActionClick(it, "activate_swipe_down", false)
        }
    }

    /**
     * Shortcut-set counterparts of the processors above; openShortcutsSet hands one to the
     * shortcut set dialog.
     */
    var setSingleClickShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setDoubleClickShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setLongPressShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeLeftShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeRightShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeUpShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()
    var setSwipeDownShortcutsSubject : PublishProcessor<Item>  = PublishProcessor.create<Item>()

    fun subscribeActionShortcuts() {
        setSingleClickShortcutsSubject.subscribe {
            setActionClick(it, "activate_single_click", true)
        }

        setDoubleClickShortcutsSubject.subscribe {
            setActionClick(it, "activate_double_click", true)
        }
        setLongPressShortcutsSubject.subscribe {
            setActionClick(it, "activate_long_press", true)
        }
        setSwipeLeftShortcutsSubject.subscribe {
            setActionClick(it, "activate_swipe_left", true)
        }
        setSwipeRightShortcutsSubject.subscribe {
            setActionClick(it, "activate_swipe_right", true)
        }
        setSwipeUpShortcutsSubject.subscribe {
            setActionClick(it, "activate_swipe_up", true)
        }
        setSwipeDownShortcutsSubject.subscribe {
            setActionClick(it, "activate_swipe_down", true)
        }
    }

    /**
     * Stores the choice and then re-reads all preferences through updateViews, so the gesture
     * description shows the new value at once.
     */
    fun setActionClick(item: Item, actionKey: String, isShortcuts: Boolean) {
        if(isShortcuts) sharedPreferences.edit().putString(actionKey, CHARACTER_VALUE + item.collectionId).apply()
        else sharedPreferences.edit().putString(actionKey, item.label).apply()
        updateViews()
    }

    /**
     * Position 0 opens the action chooser and 1 the shortcut set chooser; any other position does
     * nothing.
     */
    fun startOpenAction(position: Int, setSingleClick: PublishProcessor<Item>, setSingleClickShortcuts: PublishProcessor<Item>) {
        when(position) {
            0 -> openSetAction(setSingleClick)
            1 -> openShortcutsSet(setSingleClickShortcuts)
        }
    }

    fun openShortcutsSet(setSingleClick: PublishProcessor<Item>) {
        // Passes a fixed prefix string to the dialog and null as the first subject, so only the
        // given processor receives the chosen set.
        val dialog = ChooseShortcutsSetDialogView.newInstance("quickAction_")
        dialog.setSubjects(null, setSingleClick)
        dialog.show(supportFragmentManager, "chooseShortcutsSetDialog")
    }

    fun openSetAction(setSingleClick: PublishProcessor<Item>) {
        // Same pattern as openShortcutsSet, with the action chooser; the two dialogs use different
        // fragment tags.
        val dialog = ChooseActionExpansionEdge()
        dialog.setSubjects(null, setSingleClick)
        dialog.show(supportFragmentManager, "chooseActionDialog")
    }
}
