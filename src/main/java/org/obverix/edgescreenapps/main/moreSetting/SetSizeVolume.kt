/*
 * Event with one Int, volume; data class equality compares that value.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetSizeVolume(val volume: Int) : MoreSettingEvent()
