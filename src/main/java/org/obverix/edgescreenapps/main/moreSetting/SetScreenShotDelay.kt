/*
 * Event carrying one Int, screenShotTime, compared by value as data.
 */
package org.obverix.edgescreenapps.main.moreSetting

data class SetScreenShotDelay(val screenShotTime: Int) : MoreSettingEvent()
