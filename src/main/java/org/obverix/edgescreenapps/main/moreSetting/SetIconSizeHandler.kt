package org.obverix.edgescreenapps.main.moreSetting

/**
 * Forwards the progress value unchanged as a SetIconSize event.
 */
class SetIconSizeHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        controller.fireEvent(SetIconSize(progress))
    }
}
