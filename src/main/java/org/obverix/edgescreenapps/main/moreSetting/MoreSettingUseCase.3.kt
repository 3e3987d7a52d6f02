package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError

import io.reactivex.Completable
import io.reactivex.Observable

import org.obverix.edgescreenapps.Utility

// Use cases that toggle saved settings in SharedPreferences and report success or error.
abstract class MoreSettingUseCase {

    data class ChangeColorButton(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        /**
         * The toggle runs only when the returned stream is subscribed, and once per subscription.
         * A null preferences object throws at the !! inside fromAction, so the stream ends with
         * that exception.
         */
        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val changeButtonColorKey = sharedPreferences!!.getBoolean("change_button_color_key" ,false)
                sharedPreferences.edit().putBoolean("change_button_color_key", !changeButtonColorKey).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    data class TakeScreenShots(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                /**
                 * When nothing is stored yet, the value is taken from
                 * Utility.getDefaultTakeScreen(), and the first toggle stores its opposite.
                 */
                val takeScreenWithDevice = sharedPreferences!!.getBoolean("take_screenshots_with_device" ,Utility.getDefaultTakeScreen())
                sharedPreferences.edit().putBoolean("take_screenshots_with_device", !takeScreenWithDevice).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    data class ActivateExpansionEdge(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                /**
                 * The extra keys are cleared only when the edge goes from off to on. Turning it
                 * off leaves the other trigger modes as they are.
                 */
                val previous = sharedPreferences!!.getBoolean("activate_expansion_edge", false)
                /**
                 * Each apply() updates the in-memory preferences at once and writes to disk in the
                 * background. Separate edits are therefore not applied as one atomic change.
                 */
                sharedPreferences.edit().putBoolean("activate_expansion_edge", !previous).apply()

                // Turning the expansion edge on switches the other trigger modes off
                if (!previous) {
                    sharedPreferences.edit().putBoolean("activate_touch_hold", false).apply()
                    // This key string is used exactly as written, so it must match wherever the
                    // value is read.
                    sharedPreferences.edit().putBoolean("activace_edge_swipe_key", false).apply()
                    sharedPreferences.edit().putBoolean("activate_mode_move_button", false).apply()
                }

            }.toSuccessOrError(Success) { Error(it) }
    }

    data class ActivateExEdge1(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                /**
                 * This defaults to true, so on a fresh install the first toggle stores false. The
                 * other two edge toggles behave the same way.
                 */
                val activate_ex_edge = sharedPreferences!!.getBoolean("activate_ex_edge1" ,true)
                sharedPreferences.edit().putBoolean("activate_ex_edge1", !activate_ex_edge).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    data class ActivateExEdge2(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val activate_ex_edge = sharedPreferences!!.getBoolean("activate_ex_edge2" ,true)
                sharedPreferences.edit().putBoolean("activate_ex_edge2", !activate_ex_edge).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    data class ActivateExEdge3(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val activate_ex_edge = sharedPreferences!!.getBoolean("activate_ex_edge3" ,true)
                sharedPreferences.edit().putBoolean("activate_ex_edge3", !activate_ex_edge).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    data class AutoMoveToEdge(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val autoMove = sharedPreferences!!.getBoolean("auto_move_to_edge_screen" ,false)
                sharedPreferences.edit().putBoolean("auto_move_to_edge_screen", !autoMove).apply()

            }.toSuccessOrError(Success) { Error(it) }
    }

}
