/*
 * Event carrying one Int, longDelay; compared by value as data.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetLongPressDelay(val longDelay: Int) : MoreSettingEvent()
