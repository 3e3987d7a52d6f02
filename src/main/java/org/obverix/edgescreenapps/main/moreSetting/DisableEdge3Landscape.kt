/*
 * Stateless more-settings event; one shared object represents every occurrence.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableEdge3Landscape : MoreSettingEvent()
