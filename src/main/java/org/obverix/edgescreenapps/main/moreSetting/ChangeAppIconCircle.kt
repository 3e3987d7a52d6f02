package org.obverix.edgescreenapps.main.moreSetting

/**
 * change app icon to circle
 */
object ChangeAppIconCircle : MoreSettingEvent()
