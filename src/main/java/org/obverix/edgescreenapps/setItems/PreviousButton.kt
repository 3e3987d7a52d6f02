/*
 * Event holding an index, mapped by the composer to SetItemsUseCase.PreviousItem.
 */
package org.obverix.edgescreenapps.setItems

data class PreviousButton(val current: Int) : SetItemsEvent()
