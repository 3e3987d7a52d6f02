/*
 * Wraps the received quality value, unchanged, in a ScreenshotQuality event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class ScreenshotQualityHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(quality: Int) {
        controller.fireEvent(ScreenshotQuality(quality))
    }
}
