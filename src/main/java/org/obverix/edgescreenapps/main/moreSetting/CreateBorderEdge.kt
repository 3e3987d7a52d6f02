/*
 * Singleton more-settings event with no payload, identical at every use.
 */
package org.obverix.edgescreenapps.main.moreSetting

object CreateBorderEdge : MoreSettingEvent()
