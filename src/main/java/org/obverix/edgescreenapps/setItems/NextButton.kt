/*
 * Event holding an index, mapped by the composer to SetItemsUseCase.NextButton.
 */
package org.obverix.edgescreenapps.setItems

data class NextButton(val current: Int) : SetItemsEvent()
