package org.obverix.edgescreenapps.setItemIcon

/**
 * Sent when the screen goes; it carries no data.
 */
object UnbindView : SetItemIconEvent()
