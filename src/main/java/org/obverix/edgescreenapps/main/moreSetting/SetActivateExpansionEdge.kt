package org.obverix.edgescreenapps.main.moreSetting

/**
 * Payload-free singleton event; every use refers to this one instance.
 */
object SetActivateExpansionEdge : MoreSettingEvent()
