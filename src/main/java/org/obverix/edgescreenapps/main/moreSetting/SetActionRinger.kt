package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying the ringer action setting as a single Int.
 */
data class SetActionRinger(val actionRinger: Int) : MoreSettingEvent()
