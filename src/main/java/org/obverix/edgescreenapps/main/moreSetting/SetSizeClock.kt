/*
 * Event holding one Int size; two with equal size are equal.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetSizeClock(val size: Int) : MoreSettingEvent()
