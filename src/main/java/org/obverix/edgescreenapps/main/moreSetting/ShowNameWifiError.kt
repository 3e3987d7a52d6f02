/*
 * Stateless singleton mapping a Throwable to a SetLongPress error that carries it.
 */
package org.obverix.edgescreenapps.main.moreSetting

internal object ShowNameWifiError: (Throwable) -> MoreSettingUseCase.SetLongPress.Error {
    override fun invoke(throwable: Throwable) =  MoreSettingUseCase.SetLongPress.Error(throwable)
}
