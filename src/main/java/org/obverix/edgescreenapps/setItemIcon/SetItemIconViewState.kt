package org.obverix.edgescreenapps.setItemIcon

import com.example.architecture.ViewState

/**
 * itemClick is set once the picked icon is stored.
 */
class SetItemIconViewState(var itemClick: Boolean = false) : ViewState() {

    override fun reset() {
        super.reset()
        itemClick = false
    }

    fun itemClick(): SetItemIconViewState {
        itemClick = true
        return this
    }
}
