/*
 * Payload-free singleton event; every use refers to this one instance.
 */
package org.obverix.edgescreenapps.main.moreSetting

object OpenFolderDelay : MoreSettingEvent()
