package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying one colour Int for the button background.
 */
data class SetBackgroundButton(val colorButton: Int) : MoreSettingEvent()
