package org.obverix.edgescreenapps.setItems

import com.example.architecture.ViewState

import org.obverix.edgescreenapps.model.Item

/**
 * Mutable state for the set-items screen: each flag marks which payload fields are meaningful, and
 * several can be set together until reset.
 */
class SetItemsViewState(
    var currentIndext:Int? = null,
    var itemChangge: Item? = null,
    var itemSet: Item? = null,
    var itemFirt: Item? = null,
    var setItem: Boolean = false,
    var okButton: Boolean = false,
    var currentItemChange: Boolean = false,
    var currentFist: Boolean =false

): ViewState() {
    /**
     * Clears every flag and payload back to its constructor default, so nothing from the previous
     * emission carries over.
     */
    override fun reset() {
        super.reset()
        currentIndext = null
        itemChangge = null
        itemFirt = null
        itemSet = null
        setItem = false
        okButton = false
        currentItemChange = false
        currentFist = false
    }




    /**
     * Each builder sets its flag with its payload and returns this, so calls can be chained on one
     * instance.
     */
    fun currentItemChange(current: Int, item:Item): SetItemsViewState {
        currentItemChange = true
        currentIndext = current
        itemChangge = item
        return this
    }

    fun okBotton(): SetItemsViewState {
        okButton = true
        return this
    }

    fun currenItemFist(item: Item): SetItemsViewState {
        currentFist = true
        itemFirt = item
        return this
    }

    fun setItems(item: Item): SetItemsViewState {
        setItem = true
        itemSet = item
        return this
    }
}
