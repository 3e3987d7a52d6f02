/*
 * Event with one Int colour value; data class equality compares it.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetColorBorderEdge(val color: Int) : MoreSettingEvent()
