/*
 * Event carrying a directory String; data class equality compares it.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetScreenShotFolder(val directory: String) : MoreSettingEvent()
