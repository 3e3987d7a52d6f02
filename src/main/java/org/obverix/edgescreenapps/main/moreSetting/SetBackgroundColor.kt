package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying one colour Int for the general background.
 */
data class SetBackgroundColor(val color: Int) : MoreSettingEvent()
