package org.obverix.edgescreenapps.main.moreSetting

/**
 * Event carrying the language action setting as a single Int.
 */
data class SetActionLanguage(val actionLanguage: Int) : MoreSettingEvent()
