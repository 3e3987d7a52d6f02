/*
 * Wraps the received size value, unchanged, in a SetSizeIndicateText event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetSizeIndicateTextHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(size: Int) {
        controller.fireEvent(SetSizeIndicateText(size))
    }
}
