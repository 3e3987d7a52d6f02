/*
 * No-payload event; one object instance stands for every occurrence of it.
 */
package org.obverix.edgescreenapps.main.moreSetting

object TakeScreenShotDevice : MoreSettingEvent()
