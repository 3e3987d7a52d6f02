/*
 * Wraps the received progress, unchanged, in a SetOpacity event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetOpacityHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        controller.fireEvent(SetOpacity(progress))
    }
}
