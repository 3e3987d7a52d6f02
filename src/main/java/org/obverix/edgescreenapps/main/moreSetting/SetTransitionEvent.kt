/*
 * Event without data; one shared object serves every use of it.
 */
package org.obverix.edgescreenapps.main.moreSetting

object SetTransitionEvent : MoreSettingEvent()
