/*
 * Function object that wraps any Throwable in a SetLongPress error.
 */
package org.obverix.edgescreenapps.main.moreSetting

internal object ShowNameFolderError: (Throwable) -> MoreSettingUseCase.SetLongPress.Error{
    override fun invoke(throwable: Throwable) =  MoreSettingUseCase.SetLongPress.Error(throwable)
}
