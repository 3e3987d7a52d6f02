package org.obverix.edgescreenapps.main.moreSetting

/**
 * Forwards the progress value unchanged as a SetIconsize event.
 */
class SetIconsizeHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        controller.fireEvent(SetIconsize(progress))
    }
}
