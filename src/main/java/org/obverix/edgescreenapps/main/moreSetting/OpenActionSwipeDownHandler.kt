/*
 * Passes a chosen position to the controller's startOpenAction, together with the controller's
 * swipe-down subject and swipe-down shortcuts subject.
 */
package org.obverix.edgescreenapps.main.moreSetting

class OpenActionSwipeDownHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.startOpenAction(
                position,
                controller.setSwipeDownSubject,
                controller.setSwipeDownShortcutsSubject
        )
    }
}
