/*
 * Singleton more-settings event without fields, compared by reference or type.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableEdge2Landscape : MoreSettingEvent()
