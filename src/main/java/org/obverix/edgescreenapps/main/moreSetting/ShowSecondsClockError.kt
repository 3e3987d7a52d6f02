/*
 * Usable wherever a (Throwable) -> Error lambda is expected; wraps the throwable unchanged.
 */
package org.obverix.edgescreenapps.main.moreSetting

internal object ShowSecondsClockError: (Throwable) -> MoreSettingUseCase.SetLongPress.Error{
    override fun invoke(throwable: Throwable) =  MoreSettingUseCase.SetLongPress.Error(throwable)
}
