/*
 * Event wrapping a single Int colour, compared by value as data.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetBackgroundPanel(val color: Int) : MoreSettingEvent()
