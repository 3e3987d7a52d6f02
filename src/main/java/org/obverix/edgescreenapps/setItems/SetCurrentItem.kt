/*
 * Event pairing a picked Item with an index, mapped to SetCurrentItems.
 */
package org.obverix.edgescreenapps.setItems

import org.obverix.edgescreenapps.model.Item

data class SetCurrentItem(val item: Item, val current: Int) : SetItemsEvent()
