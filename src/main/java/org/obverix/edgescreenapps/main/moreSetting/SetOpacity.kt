/*
 * Event with a single Int opacity; equal values make equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetOpacity(val opacity: Int) : MoreSettingEvent()
