/*
 * Converts a failure into MoreSettingUseCase.SetLongPress.Error, keeping the original throwable.
 */
package org.obverix.edgescreenapps.main.moreSetting

internal object TakeScreenShotsError: (Throwable) -> MoreSettingUseCase.SetLongPress.Error{
    override fun invoke(throwable: Throwable) =  MoreSettingUseCase.SetLongPress.Error(throwable)
}
