package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying the chosen screenshot action as an Int value.
 */
data class ScreenshotAction(val screenshotAction: Int) : MoreSettingEvent()
