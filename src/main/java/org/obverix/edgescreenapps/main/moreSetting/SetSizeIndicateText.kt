/*
 * Event carrying one Int, indicateText; equal values make equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetSizeIndicateText(val indicateText: Int) : MoreSettingEvent()
