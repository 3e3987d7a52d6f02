/*
 * Event that carries the icon the user picked into the event composer.
 */
package org.obverix.edgescreenapps.setItemIcon

data class ItemClick(val bitmapInfo : BitmapInfo) : SetItemIconEvent()
