/*
 * More-settings event singleton without payload, distinguished only by type.
 */
package org.obverix.edgescreenapps.main.moreSetting

object HapticOnTrigger : MoreSettingEvent()
