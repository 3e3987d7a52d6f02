/*
 * Event carrying one Int, vibration; equal values give equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetVibrationDuration(val vibration: Int) : MoreSettingEvent()
