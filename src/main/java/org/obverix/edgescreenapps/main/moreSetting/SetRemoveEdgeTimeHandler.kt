/*
 * Wraps the received delay value, unchanged, in a SetRemoveEdgeTime event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetRemoveEdgeTimeHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(delay: Int) {
        controller.fireEvent(SetRemoveEdgeTime(delay))
    }
}
