package org.obverix.edgescreenapps.main.moreSetting

/**
 * Singleton event with no data; every dispatch reuses this instance.
 */
object SetActivateExEdge1 : MoreSettingEvent()
