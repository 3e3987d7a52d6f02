/*
 * Event wrapping one Item; two events with equal items are equal.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import org.obverix.edgescreenapps.model.Item

data class ItemClick(val item: Item): BaseChooseItemEvent()
