/*
 * Wraps the received size, unchanged, in a SetSizeClock event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetSizeClockHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(size: Int) {
        controller.fireEvent(SetSizeClock(size))
    }
}
