/*
 * Payload-free more-settings event, one shared object for all uses.
 */
package org.obverix.edgescreenapps.main.moreSetting

object HideTimeCircle : MoreSettingEvent()
