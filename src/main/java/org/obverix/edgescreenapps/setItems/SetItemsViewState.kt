/*
 * Holds mutable view state for the set-items screen, where each builder method raises one flag
 * together with its payload and returns the same instance so that calls can be chained. The flags
 * are independent, so several can be set before reset returns every field to null or false.
 */
package org.obverix.edgescreenapps.setItems

import com.example.architecture.ViewState

import org.obverix.edgescreenapps.model.Item

class SetItemsViewState(
    var currentIndex:Int? = null,
    var itemChange: Item? = null,
    var itemSet: Item? = null,
    var itemFirst: Item? = null,
    var setItem: Boolean = false,
    var okButton: Boolean = false,
    var currentItemChange: Boolean = false,
    var currentFirst: Boolean =false

): ViewState() {
    /**
     * Clears every field, and the base state through super, so that flags from the last render are
     * not shown again.
     */
    override fun reset() {
        super.reset()
        currentIndex = null
        itemChange = null
        itemFirst = null
        itemSet = null
        setItem = false
        okButton = false
        currentItemChange = false
        currentFirst = false
    }




    /**
     * Records both the index and the item, so that a reader who sees currentItemChange set can
     * rely on both values being present.
     */
    fun currentItemChange(current: Int, item:Item): SetItemsViewState {
        currentItemChange = true
        currentIndex = current
        itemChange = item
        return this
    }

    fun okButton(): SetItemsViewState {
        okButton = true
        return this
    }

    fun currentItemFirst(item: Item): SetItemsViewState {
        currentFirst = true
        itemFirst = item
        return this
    }

    fun setItems(item: Item): SetItemsViewState {
        setItem = true
        itemSet = item
        return this
    }
}
