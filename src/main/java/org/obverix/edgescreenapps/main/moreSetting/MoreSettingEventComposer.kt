/*
 * Turns events from the extra-settings screen into work for the architecture layer. One method
 * returns a list with one stream per event class. Each stream uses ofType to keep only events of
 * that class from the shared input, then maps each event either to a MoreSettingUseCase or to a
 * JustResult that wraps a finished result. Every use case built here gets the same
 * SharedPreferences instance, and one also gets the PermissionHelper. An event whose class has no
 * entry in the list produces no output.
 */
package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences

import com.example.architecture.BaseEventComposer
import com.example.architecture.UseCase
import com.example.component.JustResult
import com.example.component.PermissionHelper

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Keeps the two constructor dependencies and passes them into each use case it creates. Only the
 * storage backup uses permissionHelper. Every other use case gets sharedPreferences, so all
 * settings reads and writes started from here use one preferences object.
 */
class MoreSettingEventComposer(private val sharedPreferences: SharedPreferences, private val permissionHelper: PermissionHelper) : BaseEventComposer<MoreSettingEvent>() {
    /**
     * Builds a new list on every call, with one entry per event class. ofType matches with
     * Class.isInstance, so a subclass of a listed event class would also pass the filter for its
     * parent. An event matching two listed classes would then produce two outputs.
     */
    override fun toActionObservable(events: Observable<MoreSettingEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(SetTransitionEvent::class.java).map {
                    // The transition event's fields are never read. The use case gets only the
                    // preferences, so anything it writes has to come from what those preferences
                    // already hold.
                    MoreSettingUseCase.SetTransition(sharedPreferences)
                },
                events.ofType(ConnectClientExport::class.java).map {
                    // No use case runs on this path. The googleApiClient from the connect event
                    // goes into the success result unchanged, wrapped by JustResult so it travels
                    // the same stream as use-case output.
                    JustResult(ConnectionExportSuccess(it.googleApiClient))
                },
                events.ofType(ConnectClientImport::class.java).map {
                    // This mirrors the export connection above, but the same client goes into the
                    // import result type. Swapping the two result classes would send the client to
                    // the wrong flow.
                    JustResult(ConnectionImportSuccess(it.googleApiClient))
                },
                events.ofType(ImportSuccess::class.java).map {
                    // ImportFileSuccess, BackupSuccess and BackupFileDriveSuccess are used as
                    // values without a constructor call, so each one is a Kotlin object. Every
                    // success event of its kind wraps the same instance.
                    JustResult(ImportFileSuccess)
                },
                events.ofType(BackupStorageSuccess::class.java).map {
                    JustResult(BackupSuccess)
                },
                events.ofType(BackupDriveSuccess::class.java).map {
                    JustResult(BackupFileDriveSuccess)
                },
                events.ofType(BackupStorageStart::class.java).map {
                    // Only BackupStorage receives permissionHelper and not sharedPreferences, so
                    // any permission handling for a storage backup happens in that use case.
                    MoreSettingUseCase.BackupStorage(permissionHelper)
                },
                events.ofType(OpenFolderDelay::class.java).map {
                    MoreSettingUseCase.OpenFolderDelay(sharedPreferences)
                },
                events.ofType(HapticOnTrigger::class.java).map {
                    // From here to the seconds-clock entry, each mapping ignores the event's
                    // contents and passes only sharedPreferences. Firing the same event twice
                    // creates two separate use case instances.
                    MoreSettingUseCase.HapticOnTrigger(sharedPreferences)
                },
                events.ofType(HapticOnIcon::class.java).map {
                    MoreSettingUseCase.HapticOnIcon(sharedPreferences)
                },
                events.ofType(ShowBatteryBar::class.java).map {
                    MoreSettingUseCase.ShowBatteryBar(sharedPreferences)
                },
                events.ofType(ChangeIconShape::class.java).map {
                    MoreSettingUseCase.ChangeIconShape(sharedPreferences)
                },
                events.ofType(ChangeAppIconCircle::class.java).map {
                    MoreSettingUseCase.ChangeAppIconCircle(sharedPreferences)
                },
                events.ofType(UseAnimation::class.java).map {
                    MoreSettingUseCase.UseAnimation(sharedPreferences)
                },
                events.ofType(DisableInLandscape::class.java).map {
                    MoreSettingUseCase.DisableInLandscape(sharedPreferences)
                },
                events.ofType(DisableEdge1Landscape::class.java).map {
                    // Each of the three edge indexes has its own event class and use case.
                    // Changing the landscape setting for one edge goes through only its own entry,
                    // not through DisableInLandscape or the other edges.
                    MoreSettingUseCase.DisableEdge1Landscape(sharedPreferences)
                },
                events.ofType(DisableEdge2Landscape::class.java).map {
                    MoreSettingUseCase.DisableEdge2Landscape(sharedPreferences)
                },
                events.ofType(DisableEdge3Landscape::class.java).map {
                    MoreSettingUseCase.DisableEdge3Landscape(sharedPreferences)
                },
                events.ofType(ShowNameFolder::class.java).map {
                    MoreSettingUseCase.ShowNameFolder(sharedPreferences)
                },
                events.ofType(ShowNameWifi::class.java).map {
                    MoreSettingUseCase.ShowNameWifi(sharedPreferences)
                },
                events.ofType(HideTimeCircle::class.java).map {
                    MoreSettingUseCase.HideTimeCircle(sharedPreferences)
                },
                events.ofType(ChangeColorButton::class.java).map {
                    MoreSettingUseCase.ChangeColorButton(sharedPreferences)
                },
                events.ofType(TakeScreenShotDevice::class.java).map {
                    // The event class TakeScreenShotDevice maps to the use case TakeScreenShots.
                    // The names differ, so a search for one name will not find the other, and the
                    // link exists only in this entry.
                    MoreSettingUseCase.TakeScreenShots(sharedPreferences)
                },
                events.ofType(SetActivateExpansionEdge::class.java).map {
                    // ActivateExpansionEdge and the three per-edge ActivateExEdge entries below
                    // are separate mappings. This code does not make one event trigger the others.
                    MoreSettingUseCase.ActivateExpansionEdge(sharedPreferences)
                },

                events.ofType(SetActivateExEdge1::class.java).map {
                    MoreSettingUseCase.ActivateExEdge1(sharedPreferences)
                },
                events.ofType(SetActivateExEdge2::class.java).map {
                    MoreSettingUseCase.ActivateExEdge2(sharedPreferences)
                },
                events.ofType(SetActivateExEdge3::class.java).map {
                    MoreSettingUseCase.ActivateExEdge3(sharedPreferences)
                },
                events.ofType(SetActivateTouchHold::class.java).map {
                    MoreSettingUseCase.ActivateTouchHold(sharedPreferences)
                },

                events.ofType(SetActivateEdgeSwipe::class.java).map {
                    MoreSettingUseCase.ActivateEdgeSwipe(sharedPreferences)
                },

                events.ofType(SetActivateMoveButton::class.java).map {
                    MoreSettingUseCase.ActivateMoveButton(sharedPreferences)
                },
                events.ofType(SetAutoMoveToEdge::class.java).map {
                    MoreSettingUseCase.AutoMoveToEdge(sharedPreferences)
                },
                events.ofType(SetAutoTransparent::class.java).map {
                    MoreSettingUseCase.SetAutoTransparent(sharedPreferences)
                },
                events.ofType(DisableIndicator::class.java).map {
                    MoreSettingUseCase.DisableIndicator(sharedPreferences)
                },

                events.ofType(DisableInstruction::class.java).map {
                    // Singular and plural names differ here too: DisableInstruction maps to
                    // DisableInstructions, and DisableDate below maps to DisableDates.
                    MoreSettingUseCase.DisableInstructions(sharedPreferences)
                },

                events.ofType(DisablePanelOutside::class.java).map {
                    MoreSettingUseCase.DisablePanelOutside(sharedPreferences)
                },
                events.ofType(DisableDate::class.java).map {
                    MoreSettingUseCase.DisableDates(sharedPreferences)
                },
                events.ofType(DisableClock::class.java).map {
                    MoreSettingUseCase.DisableClock(sharedPreferences)
                },
                events.ofType(CreateBorderEdge::class.java).map {
                    MoreSettingUseCase.CreateBorderEdge(sharedPreferences)
                },

                events.ofType(GotoAppInfo::class.java).map {
                    // GoToAppInfo receives sharedPreferences like the setting toggles do, even
                    // though its name describes navigation.
                    MoreSettingUseCase.GoToAppInfo(sharedPreferences)
                },

                events.ofType(ShowSecondsClock::class.java).map {
                    MoreSettingUseCase.ShowSecondsClock(sharedPreferences)
                },

                events.ofType(SetSizeClock::class.java).map {
                    // From this entry on, most mappings also copy one field from the event as the
                    // second argument. No range check or conversion happens here, so the use case
                    // gets exactly the value the event held.
                    MoreSettingUseCase.SetSizeClock(sharedPreferences, it.size)
                },
                events.ofType(SetBackgroundClock::class.java).map {
                    // Colour events forward it.color the same way. A few below read differently
                    // named fields from their own event classes: colorFolder, colorGridName and
                    // colorButton.
                    MoreSettingUseCase.SetBackgroundClock(sharedPreferences, it.color)
                },

                events.ofType(DisableFullScreen::class.java).map {
                    // DisableFullScreen has no payload and maps to DisableFullscreen, with a
                    // lower-case s. It sits among the value-carrying entries.
                    MoreSettingUseCase.DisableFullscreen(sharedPreferences)
                },
                events.ofType(SetLongPressDelay::class.java).map {
                    // Each timing event names its field differently (longDelay, opacityTime,
                    // displayTime, screenShotTime). Renaming a field in an event class means
                    // updating the matching line here.
                    MoreSettingUseCase.SetLongPress(sharedPreferences, it.longDelay)
                },
                events.ofType(SetOpacityDelay::class.java).map {
                    MoreSettingUseCase.SetOpacityTime(sharedPreferences, it.opacityTime)
                },

                events.ofType(SetDisplayTime::class.java).map {
                    MoreSettingUseCase.SetDisplayTime(sharedPreferences, it.displayTime)
                },
                events.ofType(SetScreenShotDelay::class.java).map {
                    MoreSettingUseCase.SetScreenShotTime(sharedPreferences, it.screenShotTime)
                },
                events.ofType(SetActionContacts::class.java).map {
                    // The action events forward their own field (actionContacts, actionLanguage,
                    // screenshotAction, actionRinger) as the second argument, unchanged.
                    MoreSettingUseCase.SetActionContacts(sharedPreferences, it.actionContacts)
                },
                events.ofType(SetActionLanguage::class.java).map {
                    MoreSettingUseCase.SetActionLanguage(sharedPreferences, it.actionLanguage)
                },

                events.ofType(ScreenshotAction::class.java).map {
                    MoreSettingUseCase.SetScreenshotAction(sharedPreferences, it.screenshotAction)
                },
                events.ofType(SetActionRinger::class.java).map {
                    MoreSettingUseCase.SetActionRinger(sharedPreferences, it.actionRinger)
                },
                events.ofType(SetIconSize::class.java).map {
                    // Size, opacity, quality and volume values reach their use cases here without
                    // scaling, so the use case receives the event's number as is.
                    MoreSettingUseCase.SetIconSize(sharedPreferences, it.iconSize)
                },
                events.ofType(SetOpacity::class.java).map {
                    MoreSettingUseCase.SetOpacity(sharedPreferences, it.opacity)
                },

                events.ofType(ScreenshotQuality::class.java).map {
                    MoreSettingUseCase.SetScreenshotQuality(sharedPreferences, it.quality)
                },

                events.ofType(SetSizeVolume::class.java).map {
                    MoreSettingUseCase.SetSizeVolume(sharedPreferences, it.volume)
                },

                events.ofType(SetBackgroundColor::class.java).map {
                    MoreSettingUseCase.SetBackgroundColor(sharedPreferences, it.color)
                },
                events.ofType(SetColorBorderEdge::class.java).map {
                    MoreSettingUseCase.SetColorBorderEdge(sharedPreferences, it.color)
                },

                events.ofType(SetBackgroundPanel::class.java).map {
                    MoreSettingUseCase.SetBackgroundPanel(sharedPreferences, it.color)
                },

                events.ofType(SetBackgroundBarPanel::class.java).map {
                    // SetBackgroundBarPanel maps to the plural use case name
                    // SetBackgroundBarPanels.
                    MoreSettingUseCase.SetBackgroundBarPanels(sharedPreferences, it.color)
                },
                events.ofType(SetBackgroundNameItem::class.java).map {
                    MoreSettingUseCase.SetBackgroundNameItem(sharedPreferences, it.color)
                },

                events.ofType(SetBackgroundSearch::class.java).map {
                    MoreSettingUseCase.SetBackgroundSearch(sharedPreferences, it.color)
                },
                events.ofType(SetBackgroundFolder::class.java).map {
                    MoreSettingUseCase.SetBackgroundFolder(sharedPreferences, it.colorFolder)
                },
                events.ofType(SetBackgroundGridName::class.java).map {
                    MoreSettingUseCase.SetBackgroundGridName(sharedPreferences, it.colorGridName)
                },
                events.ofType(SetBackgroundButton::class.java).map {
                    MoreSettingUseCase.SetBackgroundButton(sharedPreferences, it.colorButton)
                },
                events.ofType(SetAnimationDuration::class.java).map {
                    MoreSettingUseCase.SetAnimationDuration(sharedPreferences, it.duration)
                },

                events.ofType(SetRemoveEdgeTime::class.java).map {
                    // SetRemoveEdgeTime forwards timeRemove. The next two entries forward
                    // indicateText and vibration, each under its own field name.
                    MoreSettingUseCase.SetRemoveEdgeTime(sharedPreferences, it.timeRemove)
                },
                events.ofType(SetSizeIndicateText::class.java).map {
                    MoreSettingUseCase.SetSizeIndicateText(sharedPreferences, it.indicateText)
                },
                events.ofType(SetVibrationDuration::class.java).map {
                    MoreSettingUseCase.SetVibrationDuration(sharedPreferences, it.vibration)
                },
                events.ofType(SetScreenShotFolder::class.java).map {
                    // Both folder events read a field named directory, but they go to different
                    // use cases, so the two settings are stored separately.
                    MoreSettingUseCase.SetScreenShotFolder(sharedPreferences, it.directory)
                },
                events.ofType(SetBackupToFolder::class.java).map {
                    // This is the last entry. A new MoreSettingEvent class needs its own ofType
                    // entry in this list, or its events are dropped without any error.
                    MoreSettingUseCase.SetBackupToFolder(sharedPreferences, it.directory)
                }
        )
    }

}
