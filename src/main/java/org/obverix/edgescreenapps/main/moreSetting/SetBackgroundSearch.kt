/*
 * Colour event holding one Int; equals and hashCode come from it.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetBackgroundSearch(val color: Int) : MoreSettingEvent()
