/*
 * Singleton event with no data, mapped directly to JustResult(OkButtonResult).
 */
package org.obverix.edgescreenapps.setItems

object OkButton : SetItemsEvent()
