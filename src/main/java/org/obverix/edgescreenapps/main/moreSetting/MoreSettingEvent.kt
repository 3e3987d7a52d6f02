package org.obverix.edgescreenapps.main.moreSetting

import com.example.architecture.Event

/**
 * More Setting Event
 */
open class MoreSettingEvent : Event()
