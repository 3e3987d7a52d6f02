/*
 * Singleton event with no data, in the set-items event hierarchy.
 */
package org.obverix.edgescreenapps.setItems

object UnbindView: SetItemsEvent()
