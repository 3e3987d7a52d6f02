package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying a duration as an Int; no range is checked here.
 */
data class SetAnimationDuration(val duration: Int) : MoreSettingEvent()
