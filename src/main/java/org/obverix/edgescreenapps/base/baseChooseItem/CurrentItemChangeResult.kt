/*
 * Result holding a single Item, compared by value as a data class.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Result

import org.obverix.edgescreenapps.model.Item

data class CurrentItemChangeResult(val item: Item): Result()
