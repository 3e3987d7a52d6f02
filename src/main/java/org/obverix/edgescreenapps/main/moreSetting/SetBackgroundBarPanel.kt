package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying one colour Int for the bar panel background.
 */
data class SetBackgroundBarPanel(val color: Int) : MoreSettingEvent()
