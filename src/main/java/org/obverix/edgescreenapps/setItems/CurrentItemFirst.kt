package org.obverix.edgescreenapps.setItems

/**
 * Carries the page index; the composer turns it into SetItemsUseCase.CurrentFirst.
 */
data class CurrentItemFirst(val current: Int) : SetItemsEvent()
