/*
 * Wraps the received size, unchanged, in a SetSizeVolume event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetSizeVolumeHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(size: Int) {
        controller.fireEvent(SetSizeVolume(size))
    }
}
