/*
 * Payload-free more-settings event; the single object suffices for every emission.
 */
package org.obverix.edgescreenapps.main.moreSetting

object DisableEdge1Landscape : MoreSettingEvent()
