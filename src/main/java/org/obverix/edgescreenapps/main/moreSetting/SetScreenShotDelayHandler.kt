/*
 * Wraps the received delay, unchanged, in a SetScreenShotDelay event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetScreenShotDelayHandler(val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(delay: Int) {
        controller.fireEvent(SetScreenShotDelay(delay))
    }
}
