/*
 * Wraps the received position, unchanged, in a SetActionRinger event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetActionRingerHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.fireEvent(SetActionRinger(position))
    }
}
