/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * long-press subject and long-press shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionLongPressHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setLongPressSubject,
                controller.setLongPressShortcutsSubject
        )
    }
}
