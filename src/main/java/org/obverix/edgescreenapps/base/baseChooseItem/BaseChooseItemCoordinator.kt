package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.BaseCoordinator

/**
 * The coordinator of a chooser tab; each tab starts its streams in its own init.
 */
open class BaseChooseItemCoordinator(viewState: BaseChooseItemViewState,
                                     eventComposer: BaseChooseItemEventComposer,
                                     resultComposer: BaseChooseItemResultComposer) :
        BaseCoordinator<BaseChooseItemViewState, BaseChooseItemEvent, BaseChooseItemEventComposer>(viewState, eventComposer, resultComposer)
