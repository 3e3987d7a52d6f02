package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.BaseEventComposer

/**
 * The type the chooser coordinators and modules name; each tab supplies its own mapping.
 */
abstract class BaseChooseItemEventComposer : BaseEventComposer<BaseChooseItemEvent>()
