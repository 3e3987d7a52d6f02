/*
 * Data-free event held as one object; equality is by identity.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ShowNameFolder : MoreSettingEvent()
