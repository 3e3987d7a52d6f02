package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying the contacts action setting as a single Int.
 */
data class SetActionContacts(val actionContacts: Int) : MoreSettingEvent()
