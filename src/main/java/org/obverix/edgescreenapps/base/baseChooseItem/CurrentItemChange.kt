/*
 * Event carrying one Item; as a data class, equality compares that item.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

import org.obverix.edgescreenapps.model.Item

data class CurrentItemChange(val item: Item): BaseChooseItemEvent()
