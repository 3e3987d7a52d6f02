/*
 * Payload-free event; every use refers to the same single object.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ShowBatteryBar : MoreSettingEvent()
