/*
 * Wraps the received position, unchanged, in a ScreenshotAction event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class ScreenshotActionHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.fireEvent(ScreenshotAction(position))
    }
}
