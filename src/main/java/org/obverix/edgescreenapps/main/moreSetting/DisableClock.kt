/*
 * Stateless more-settings event object, shared as one instance everywhere.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableClock : MoreSettingEvent()
