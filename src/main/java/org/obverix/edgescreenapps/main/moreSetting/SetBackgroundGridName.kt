/*
 * Event carrying an Int, colorGridName; data class equality compares it.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetBackgroundGridName(val colorGridName: Int) : MoreSettingEvent()
