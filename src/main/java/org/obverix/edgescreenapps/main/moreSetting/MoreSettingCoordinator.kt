/*
 * Coordinator for the more-settings screen, built on the shared base coordinator with its view
 * state and both composers. It also keeps the shared preferences as a public property. Data-stream
 * coordination and event emission begin during construction.
 */
package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences

import com.example.architecture.BaseCoordinator

class MoreSettingCoordinator(val sharedPreferences: SharedPreferences,
                             viewState: MoreSettingViewState,
                             eventComposer: MoreSettingEventComposer,
                             resultComposer: MoreSettingResultComposer) : BaseCoordinator<MoreSettingViewState,
                                                                                             MoreSettingEvent,
                                                                                             MoreSettingEventComposer>(viewState,
        eventComposer,
        resultComposer) {
    /**
     * Kotlin runs this after the base constructor, so the base fields are set before coordination
     * starts.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }

}
