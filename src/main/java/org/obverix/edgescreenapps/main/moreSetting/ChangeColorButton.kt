/*
 * Singleton more-settings event with no fields, matched by its type.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ChangeColorButton : MoreSettingEvent()
