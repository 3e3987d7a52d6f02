/*
 * Event with no fields; its single object instance is reused each time.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ShowNameWifi : MoreSettingEvent()
