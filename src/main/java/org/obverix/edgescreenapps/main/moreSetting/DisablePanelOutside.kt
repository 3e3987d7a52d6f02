/*
 * More-settings event with no fields, so one instance serves everywhere.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisablePanelOutside : MoreSettingEvent()
