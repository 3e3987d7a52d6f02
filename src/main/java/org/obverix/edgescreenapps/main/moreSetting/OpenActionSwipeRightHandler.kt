/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * swipe-right subject and swipe-right shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionSwipeRightHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setSwipeRightSubject,
                controller.setSwipeRightShortcutsSubject
        )
    }
}
