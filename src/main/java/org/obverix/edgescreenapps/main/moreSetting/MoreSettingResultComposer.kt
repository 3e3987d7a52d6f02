package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

/**
 * Holds this screen's rules for turning use-case results into MoreSettingViewState; the initial
 * viewState is passed straight to BaseResultComposer.
 */
class MoreSettingResultComposer(viewState: MoreSettingViewState) :
    BaseResultComposer<MoreSettingViewState>(viewState) {

    /**
     * Maps one result onto the state derived from state; branches are tried in order and the first
     * matching type wins.
     */
    override fun updateState(
        result: Result,
        state: MoreSettingViewState
    ): MoreSettingViewState {
        // Each branch builds its answer by chaining calls on the incoming state, so a new case
        // must end in a call that returns a MoreSettingViewState. Most settings chain
        // resetService() before updaterView(). GoToAppInfo, TakeScreenShots, the touch-hold,
        // move-button, auto-move and edge-swipe toggles, contacts, ringer, screenshot action,
        // screenshot quality, volume size and backup folder skip resetService(). SetActionLanguage
        // calls recreateView() in its place. BackupStorage, BackupSuccess, ImportFileSuccess and
        // BackupFileDriveSuccess each make one transition of their own with no updaterView() call.
        // Moving a result from one of these groups to another changes which of these calls run for
        // it. The two connection results pass result.googleApiClient into the state, and these
        // branches are the only place here where a client is handed over. Any result type not
        // listed here goes to super.updateState unchanged, and that includes any Success class not
        // named in this list.
        return when (result) {
            is MoreSettingUseCase.DisableFullscreen.Success-> state.resetService().updaterView()
            is MoreSettingUseCase.DisableClock.Success-> state.resetService().updaterView()
            is MoreSettingUseCase.CreateBorderEdge.Success-> state.resetService().updaterView()
            is MoreSettingUseCase.SetColorBorderEdge.Success-> state.resetService().updaterView()
            is MoreSettingUseCase.GoToAppInfo.Success-> state.updaterView()
            is MoreSettingUseCase.ShowSecondsClock.Success-> state.resetService().updaterView()
            is MoreSettingUseCase.DisableInstructions.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisablePanelOutside.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ShowNameFolder.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ShowNameWifi.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.HideTimeCircle.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ChangeColorButton.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.TakeScreenShots.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateExpansionEdge.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateExEdge1.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateExEdge2.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateExEdge3.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ActivateTouchHold.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateMoveButton.Success -> state.updaterView()
            is MoreSettingUseCase.AutoMoveToEdge.Success -> state.updaterView()
            is MoreSettingUseCase.ActivateEdgeSwipe.Success -> state.updaterView()
            is MoreSettingUseCase.SetAutoTransparent.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableDates.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetSizeClock.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetOpacity.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetScreenshotQuality.Success -> state.updaterView()
            is MoreSettingUseCase.SetSizeVolume.Success -> state.updaterView()
            is MoreSettingUseCase.SetBackgroundClock.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableIndicator.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableInLandscape.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableEdge1Landscape.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableEdge2Landscape.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.DisableEdge3Landscape.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetLongPress.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetOpacityTime.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetDisplayTime.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetScreenShotTime.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetActionContacts.Success -> state.updaterView()
            is MoreSettingUseCase.SetActionLanguage.Success -> state.recreateView().updaterView()
            is MoreSettingUseCase.SetScreenshotAction.Success -> state.updaterView()
            is MoreSettingUseCase.SetActionRinger.Success -> state.updaterView()
            is MoreSettingUseCase.SetIconSize.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundColor.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundPanel.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundBarPanels.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundNameItem.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundSearch.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundFolder.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundGridName.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackgroundButton.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetAnimationDuration.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetRemoveEdgeTime.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetSizeIndicateText.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetVibrationDuration.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.UseAnimation.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ChangeIconShape.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ChangeAppIconCircle.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.HapticOnTrigger.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.HapticOnIcon.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.ShowBatteryBar.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.OpenFolderDelay.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetScreenShotFolder.Success -> state.resetService().updaterView()
            is MoreSettingUseCase.SetBackupToFolder.Success -> state.updaterView()
            is MoreSettingUseCase.BackupStorage.Success -> state.exportStorage()
            is MoreSettingUseCase.SetTransition.Success -> state.resetService().updaterView()
            is BackupSuccess -> state.exportToStorageSuccess()
            is ImportFileSuccess -> state.reboot()
            is BackupFileDriveSuccess -> state.exportToDriveSuccess()
            is ConnectionExportSuccess -> state.connectClientDoneExport(result.googleApiClient)
            is ConnectionImportSuccess -> state.connectClientDoneImport(result.googleApiClient)
            else -> super.updateState(result, state)
        }
    }
}
