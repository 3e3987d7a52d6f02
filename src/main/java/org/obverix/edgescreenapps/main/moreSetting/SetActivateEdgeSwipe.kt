package org.obverix.edgescreenapps.main.moreSetting

/**
 * Singleton event with no data, one shared instance for every dispatch.
 */
object SetActivateEdgeSwipe : MoreSettingEvent()
