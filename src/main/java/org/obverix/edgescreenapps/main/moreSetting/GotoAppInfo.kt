/*
 * Singleton more-settings event carrying no data, compared by identity.
 */
package org.obverix.edgescreenapps.main.moreSetting

object GotoAppInfo : MoreSettingEvent()
