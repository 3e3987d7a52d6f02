/*
 * Singleton function value; each call builds a new SetLongPress error around the throwable.
 */
package org.obverix.edgescreenapps.main.moreSetting

internal object UseAnimationError: (Throwable) -> MoreSettingUseCase.SetLongPress.Error{
    override fun invoke(throwable: Throwable) =  MoreSettingUseCase.SetLongPress.Error(throwable)
}
