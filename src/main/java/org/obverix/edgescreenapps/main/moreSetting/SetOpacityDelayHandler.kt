/*
 * Wraps the received delay, unchanged, in a SetOpacityDelay event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetOpacityDelayHandler(val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(delay: Int) {
        controller.fireEvent(SetOpacityDelay(delay))
    }
}
