/*
 * Event carrying one Int, opacityTime; data class equality compares it.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetOpacityDelay(val opacityTime: Int) : MoreSettingEvent()
