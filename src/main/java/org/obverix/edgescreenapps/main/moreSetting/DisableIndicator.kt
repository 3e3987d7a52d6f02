/*
 * Payload-free more-settings event object shared across all emissions.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableIndicator : MoreSettingEvent()
