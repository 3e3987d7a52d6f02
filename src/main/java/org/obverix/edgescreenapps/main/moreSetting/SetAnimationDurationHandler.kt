/*
 * Wraps the received progress value, unchanged, in a SetAnimationDuration event and sends it
 * through controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetAnimationDurationHandler(val controller: MoreSettingViewController) : ((Int) -> Unit) {

    override fun invoke(progress: Int) {
        controller.fireEvent(SetAnimationDuration(progress))
    }
}
