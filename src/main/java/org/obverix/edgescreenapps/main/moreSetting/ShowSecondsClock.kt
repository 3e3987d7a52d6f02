/*
 * Carries nothing; the same object stands for every occurrence of it.
 */
package org.obverix.edgescreenapps.main.moreSetting

object ShowSecondsClock : MoreSettingEvent()
