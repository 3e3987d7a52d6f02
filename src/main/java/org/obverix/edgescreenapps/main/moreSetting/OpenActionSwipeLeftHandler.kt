/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * swipe-left subject and swipe-left shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionSwipeLeftHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setSwipeLeftSubject,
                controller.setSwipeLeftShortcutsSubject
        )
    }
}
