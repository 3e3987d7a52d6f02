/*
 * A single stateless setting event, shared as one object instance.
 */
package org.obverix.edgescreenapps.main.moreSetting

object UseAnimation : MoreSettingEvent()
