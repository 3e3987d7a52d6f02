/*
 * One-Int colour event; two instances with the same color are equal.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetBackgroundNameItem(val color: Int) : MoreSettingEvent()
