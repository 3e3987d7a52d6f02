package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying one colour Int for the folder background.
 */
data class SetBackgroundFolder(val colorFolder: Int) : MoreSettingEvent()
