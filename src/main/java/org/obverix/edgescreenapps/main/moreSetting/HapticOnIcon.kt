/*
 * Stateless more-settings event object; every emission reuses this instance.
 */
package org.obverix.edgescreenapps.main.moreSetting

object HapticOnIcon : MoreSettingEvent()
