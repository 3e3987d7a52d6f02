/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * single-click subject and single-click shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionSingleClickHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setSingleClickSubject,
                controller.setSingleClickShortcutsSubject
        )
    }
}
