/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * swipe-up subject and swipe-up shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionSwipeUpHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setSwipeUpSubject,
                controller.setSwipeUpShortcutsSubject
        )
    }
}
