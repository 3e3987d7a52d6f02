/*
 * Wraps the received position, unchanged, in a SetActionContacts event and sends it through
 * controller.fireEvent.
 */
package org.obverix.edgescreenapps.main.moreSetting

class SetActionContactsHandler(private val controller: MoreSettingViewController) : (Int) -> Unit {

    override fun invoke(position: Int) {
        controller.fireEvent(SetActionContacts(position))
    }
}
