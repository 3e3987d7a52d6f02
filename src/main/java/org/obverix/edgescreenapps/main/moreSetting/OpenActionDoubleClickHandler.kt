/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * double-click subject and double-click shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionDoubleClickHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setDoubleClickSubject,
                controller.setDoubleClickShortcutsSubject
        )
    }
}
