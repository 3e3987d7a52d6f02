package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable

// Nested use cases that each flip one boolean preference and report success or error through Rx.
abstract class MoreSettingUseCase {

    /**
     * Equality and hashing of this data class compare only the SharedPreferences reference it
     * holds.
     */
    data class DisableDates(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    // The non-null assertion runs inside fromAction, so a null preferences
                    // instance is reported as an error on the stream rather than thrown when the
                    // use case is built. A missing key reads as false, so the first toggle stores
                    // true.
                    val getValue = sharedPreferences!!.getBoolean("disable_date_format", false)
                    // Each subscription reads and flips the value again, so subscribing twice
                    // returns the key to where it started. apply() updates the in-memory value at
                    // once but writes to disk in the background, so completion does not mean the
                    // value is on disk.
                    sharedPreferences.edit().putBoolean("disable_date_format", !getValue).apply()
                }
            // Nothing is read or written until the returned Observable is subscribed. Success is a
            // shared object, so every success result is the same instance.
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class DisableClock(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("disable_clock", false)
                    sharedPreferences.edit().putBoolean("disable_clock", !getValue).apply()
                }
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class DisableFullscreen(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("disable_in_fullscreen", false)
                    sharedPreferences.edit().putBoolean("disable_in_fullscreen", !getValue).apply()
                }
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class DisableInstructions(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("disable_instruction", false)
                    sharedPreferences.edit().putBoolean("disable_instruction", !getValue).apply()
                }
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class DisablePanelOutSide(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("disable_panel_outside", false)
                    sharedPreferences.edit().putBoolean("disable_panel_outside", !getValue).apply()
                }
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class ShowSecondsClock(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("show_seconds_clock_key", false)
                    sharedPreferences.edit().putBoolean("show_seconds_clock_key", !getValue).apply()
                }
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Despite its name, this use case only flips the "go_to_app_info_key" boolean, the same way
     * the other use cases in this file do.
     */
    data class GoToAppInfo(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("go_to_app_info_key", false)
                    sharedPreferences.edit().putBoolean("go_to_app_info_key", !getValue).apply()
                }
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Inverts "show_border_edge_key", which defaults to false when it has never been set.
     */
    data class CreateBorderEdge(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    val getValue = sharedPreferences!!.getBoolean("show_border_edge_key", false)
                    sharedPreferences.edit().putBoolean("show_border_edge_key", !getValue).apply()
                }

            return completable.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }
}
