/*
 * More-settings event singleton carrying no data, matched by type.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableDate : MoreSettingEvent()
