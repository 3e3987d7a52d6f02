package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying a screenshot quality Int; equal values mean equal events.
 */
data class ScreenshotQuality(val quality: Int) : MoreSettingEvent()
