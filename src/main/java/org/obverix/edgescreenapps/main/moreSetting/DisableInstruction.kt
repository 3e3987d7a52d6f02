/*
 * Stateless more-settings event singleton, matched by its type alone.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableInstruction : MoreSettingEvent()
