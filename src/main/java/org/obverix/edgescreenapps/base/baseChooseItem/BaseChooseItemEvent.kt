package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Event

/**
 * What a chooser tab asks for; each tab's event composer maps the subtypes to use cases.
 */
open class BaseChooseItemEvent : Event()
