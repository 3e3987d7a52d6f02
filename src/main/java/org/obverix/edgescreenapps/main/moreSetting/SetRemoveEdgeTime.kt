/*
 * Event holding one Int, timeRemove; equal values give equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetRemoveEdgeTime(val timeRemove: Int) : MoreSettingEvent()
