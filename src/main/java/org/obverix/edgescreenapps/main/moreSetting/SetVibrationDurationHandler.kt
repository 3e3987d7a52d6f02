/*
 * Wraps the received duration value, unchanged, in a SetVibrationDuration event and sends it
 * through controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetVibrationDurationHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(duration: Int) {
        controller.fireEvent(SetVibrationDuration(duration))
    }
}
