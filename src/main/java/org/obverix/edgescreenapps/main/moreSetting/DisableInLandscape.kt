/*
 * Singleton more-settings event holding no state, identical at every use.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableInLandscape : MoreSettingEvent()
