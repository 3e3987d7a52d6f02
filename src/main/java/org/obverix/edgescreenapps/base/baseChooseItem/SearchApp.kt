/*
 * Event carrying a single String value; data-class equality compares that string.
 */
package org.obverix.edgescreenapps.base.baseChooseItem

data class SearchApp(val string: String) : BaseChooseItemEvent()
