/*
 * Turns each outcome of the more-setting use cases into the next MoreSettingViewState for that
 * screen. The composer is built around a starting view state, which goes straight to
 * BaseResultComposer. From then on, updateState receives a Result together with the current state
 * and returns the state produced by that state's own transition methods. Results this class does
 * not recognise pass down to the base class. The composer reads the result, but the only result
 * data it uses is a client handed on for two connection outcomes.
 */
package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.BaseResultComposer
import com.example.architecture.Result

/**
 * Declares no fields and no init block, so all state handling rests on the viewState passed to the
 * base class and on the states passed into updateState. Binding the type parameter to
 * MoreSettingViewState means every branch below must produce that exact state type. A chain that
 * returned some other type would not compile.
 */
class MoreSettingResultComposer(viewState: MoreSettingViewState) :
    BaseResultComposer<MoreSettingViewState>(viewState) {

    override fun updateState(
        result: Result,
        state: MoreSettingViewState
    ): MoreSettingViewState {
        // Each branch builds its answer by chaining calls on the incoming state, so a new case
        // must end in a call that returns a MoreSettingViewState. Most settings chain
        // resetService() before updateView(). GoToAppInfo, TakeScreenShots, the touch-hold,
        // move-button, auto-move and edge-swipe toggles, contacts, ringer, screenshot action,
        // screenshot quality, volume size and backup folder skip resetService(). SetActionLanguage
        // calls recreateView() in its place. BackupStorage, BackupSuccess, ImportFileSuccess and
        // BackupFileDriveSuccess each make one transition of their own with no updateView() call.
        // Moving a result from one of these groups to another changes which of these calls run for
        // it. The two connection results pass result.googleApiClient into the state, and these
        // branches are the only place here where a client is handed over. Any result type not
        // listed here goes to super.updateState unchanged, and that includes any Success class not
        // named in this list.
        return when (result) {
            is MoreSettingUseCase.DisableFullscreen.Success-> state.resetService().updateView()
            is MoreSettingUseCase.DisableClock.Success-> state.resetService().updateView()
            is MoreSettingUseCase.CreateBorderEdge.Success-> state.resetService().updateView()
            is MoreSettingUseCase.SetColorBorderEdge.Success-> state.resetService().updateView()
            is MoreSettingUseCase.GoToAppInfo.Success-> state.updateView()
            is MoreSettingUseCase.ShowSecondsClock.Success-> state.resetService().updateView()
            is MoreSettingUseCase.DisableInstructions.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisablePanelOutside.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ShowNameFolder.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ShowNameWifi.Success -> state.resetService().updateView()
            is MoreSettingUseCase.HideTimeCircle.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ChangeColorButton.Success -> state.resetService().updateView()
            is MoreSettingUseCase.TakeScreenShots.Success -> state.updateView()
            is MoreSettingUseCase.ActivateExpansionEdge.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ActivateExEdge1.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ActivateExEdge2.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ActivateExEdge3.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ActivateTouchHold.Success -> state.updateView()
            is MoreSettingUseCase.ActivateMoveButton.Success -> state.updateView()
            is MoreSettingUseCase.AutoMoveToEdge.Success -> state.updateView()
            is MoreSettingUseCase.ActivateEdgeSwipe.Success -> state.updateView()
            is MoreSettingUseCase.SetAutoTransparent.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisableDates.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetSizeClock.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetOpacity.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetScreenshotQuality.Success -> state.updateView()
            is MoreSettingUseCase.SetSizeVolume.Success -> state.updateView()
            is MoreSettingUseCase.SetBackgroundClock.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisableIndicator.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisableInLandscape.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisableEdge1Landscape.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisableEdge2Landscape.Success -> state.resetService().updateView()
            is MoreSettingUseCase.DisableEdge3Landscape.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetLongPress.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetOpacityTime.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetDisplayTime.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetScreenShotTime.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetActionContacts.Success -> state.updateView()
            is MoreSettingUseCase.SetActionLanguage.Success -> state.recreateView().updateView()
            is MoreSettingUseCase.SetScreenshotAction.Success -> state.updateView()
            is MoreSettingUseCase.SetActionRinger.Success -> state.updateView()
            is MoreSettingUseCase.SetIconSize.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundColor.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundPanel.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundBarPanels.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundNameItem.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundSearch.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundFolder.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundGridName.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackgroundButton.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetAnimationDuration.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetRemoveEdgeTime.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetSizeIndicateText.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetVibrationDuration.Success -> state.resetService().updateView()
            is MoreSettingUseCase.UseAnimation.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ChangeIconShape.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ChangeAppIconCircle.Success -> state.resetService().updateView()
            is MoreSettingUseCase.HapticOnTrigger.Success -> state.resetService().updateView()
            is MoreSettingUseCase.HapticOnIcon.Success -> state.resetService().updateView()
            is MoreSettingUseCase.ShowBatteryBar.Success -> state.resetService().updateView()
            is MoreSettingUseCase.OpenFolderDelay.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetScreenShotFolder.Success -> state.resetService().updateView()
            is MoreSettingUseCase.SetBackupToFolder.Success -> state.updateView()
            is MoreSettingUseCase.BackupStorage.Success -> state.exportStorage()
            is MoreSettingUseCase.SetTransition.Success -> state.resetService().updateView()
            is BackupSuccess -> state.exportToStorageSuccess()
            is ImportFileSuccess -> state.reboot()
            is BackupFileDriveSuccess -> state.exportToDriveSuccess()
            is ConnectionExportSuccess -> state.connectClientDoneExport(result.googleApiClient)
            is ConnectionImportSuccess -> state.connectClientDoneImport(result.googleApiClient)
            else -> super.updateState(result, state)
        }
    }
}
