/*
 * Settings event with one Int colour; equal values give equal events.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetBackgroundClock(val color: Int) : MoreSettingEvent()
