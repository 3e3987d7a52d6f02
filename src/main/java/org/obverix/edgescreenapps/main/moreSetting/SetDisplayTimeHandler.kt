/*
 * Wraps the received position, unchanged, in a SetDisplayTime event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetDisplayTimeHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.fireEvent(SetDisplayTime(position))
    }
}
