/*
 * Event carrying one Int, displayTime; equal values give equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetDisplayTime(val displayTime: Int) : MoreSettingEvent()
