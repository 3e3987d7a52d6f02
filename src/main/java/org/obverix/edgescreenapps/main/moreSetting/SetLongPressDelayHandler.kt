/*
 * Wraps the received delay, unchanged, in a SetLongPressDelay event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetLongPressDelayHandler(val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(delay: Int) {
        controller.fireEvent(SetLongPressDelay(delay))
    }
}
