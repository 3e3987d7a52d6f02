package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Nested use cases that toggle or store preferences in SharedPreferences and report a result when run.
 */
sealed class MoreSettingUseCase {

    data class HapticOnTrigger(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    // The action runs on each subscription, not when execute() is called, so
                    // subscribing twice flips the flag twice and leaves it unchanged.
                    sharedPreferences!!.getBoolean("disable_haptic", true).let {
                        // apply() writes to disk in the background, so Success means only the
                        // in-memory value has changed.
                        sharedPreferences.edit().putBoolean("disable_haptic", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class HapticOnIcon(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    // An unset "haptic_on_icon" reads as false, so the first run stores true.
                    sharedPreferences!!.getBoolean("haptic_on_icon", false).let {
                        sharedPreferences.edit().putBoolean("haptic_on_icon", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class OpenFolderDelay(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    sharedPreferences!!.getBoolean("open_folder_delay", true).let {
                        sharedPreferences.edit().putBoolean("open_folder_delay", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class ShowBatteryBar(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    sharedPreferences!!.getBoolean("show_battery_bar_in_clock_key", true).let {
                        sharedPreferences.edit().putBoolean("show_battery_bar_in_clock_key", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class ChangeAppIconCircle(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    // An unset key reads as false, so the first run stores true.
                    sharedPreferences!!.getBoolean("change_app_icon_to_circle_key", false).let {
                        sharedPreferences.edit().putBoolean("change_app_icon_to_circle_key", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class SetAnimationDuration(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {

                    // time is stored as given, with no range check, so zero or negative values are
                    // kept.
                    sharedPreferences!!.edit().putInt("animation_time", time).apply()
                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    data class SetRemoveEdgeTime(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {

                    sharedPreferences!!.edit().putInt("remove_edge_time_key", time).apply()
                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }
}
