/*
 * More-settings event singleton holding no data, matched by type.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ImportSuccess : MoreSettingEvent()
