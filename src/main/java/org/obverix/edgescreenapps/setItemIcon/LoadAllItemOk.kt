/*
 * Event that carries the whole list of loaded icon entries.
 */
package org.obverix.edgescreenapps.setItemIcon

data class LoadAllItemOk(val arrayList : ArrayList<BitmapInfo>):SetItemIconEvent()
