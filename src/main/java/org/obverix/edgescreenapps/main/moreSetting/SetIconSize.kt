/*
 * Event holding one Int, iconSize; instances compare by that value.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetIconSize(val iconSize: Int) : MoreSettingEvent()
