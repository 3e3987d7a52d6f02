/*
 * More-settings event singleton with no payload to carry.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableFullScreen : MoreSettingEvent()
