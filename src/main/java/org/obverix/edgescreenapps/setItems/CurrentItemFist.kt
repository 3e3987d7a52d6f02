package org.obverix.edgescreenapps.setItems

/**
 * Carries the page index; the composer turns it into SetItemsUseCase.CurrentFist.
 */
data class CurrentItemFist(val current: Int) : SetItemsEvent()
