/*
 * Stateless more-settings event object; one instance shared across all emissions.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ChangeIconShape : MoreSettingEvent()
