/*
 * Wraps the received position, unchanged, in a SetActionLanguage event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetActionLanguageHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.fireEvent(SetActionLanguage(position))
    }
}
