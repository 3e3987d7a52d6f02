/*
 * Result wrapping one Item, with data-class equality, copy and toString.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import com.example.architecture.Result

import org.obverix.edgescreenapps.model.Item

data class ItemClickResult(val item: Item): Result()
