package org.obverix.edgescreenapps.main.moreSetting

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError

import io.reactivex.Completable
import io.reactivex.Observable

// Use cases that toggle and store the preference values of the more-settings screen.
sealed class MoreSettingUseCase {
    data class ActivateTouchHold(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            // A null sharedPreferences throws inside fromAction. That exception becomes the
            // Completable's error, which maps to Error, rather than being thrown from execute().
            val completable = Completable.fromAction {
                // A missing key reads as false, so the first call switches the mode on.
                val activateStatus =
                    sharedPreferences!!.getBoolean("activate_touch_hold", false)
                // apply() updates the in-memory preferences right away and writes to disk later.
                // The Completable can therefore complete before the value is saved.
                sharedPreferences.edit()
                    .putBoolean("activate_touch_hold", !activateStatus)
                    .apply()
                // Turning touch hold on switches the other two modes off, so at most one of the
                // three can be on. Turning it off leaves the others off.
                if(!activateStatus){
                    // turn off edge swipe key
                    sharedPreferences.edit()
                        .putBoolean("activace_edge_swipe_key", false)
                        .apply()

                    sharedPreferences.edit()
                        .putBoolean("activate_mode_move_button", false)
                        .apply()
                }
            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class ActivateMoveButton(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                // >> get stored activate status
                val activateStatus =
                    sharedPreferences!!.getBoolean("activate_mode_move_button", false)
                // Turn on/off activate status
                sharedPreferences.edit()
                    .putBoolean("activate_mode_move_button", !activateStatus)
                    .apply()
                // This keeps the same one-mode-at-a-time rule as touch hold: enabling move button
                // clears edge swipe and touch hold.
                if(!activateStatus){
                    // turn off edge swipe key
                    sharedPreferences.edit()
                        .putBoolean("activace_edge_swipe_key", false)
                        .apply()

                    sharedPreferences.edit()
                        .putBoolean("activate_touch_hold", false)
                        .apply()
                }

            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class ActivateEdgeSwipe(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                val activateStatus =
                    sharedPreferences!!.getBoolean("activace_edge_swipe_key", false)
                sharedPreferences.edit()
                    .putBoolean("activace_edge_swipe_key", !activateStatus)
                    .apply()
                // Enabling edge swipe clears touch hold and move button. Disabling it does not
                // turn either of them back on.
                if(!activateStatus){
                    // turn off touch hold
                    sharedPreferences.edit()
                        .putBoolean("activate_touch_hold", false)
                        .apply()

                    sharedPreferences.edit()
                        .putBoolean("activate_mode_move_button", false)
                        .apply()
                }
            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetLongPress(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                // Any Int is stored exactly as given, including zero or negative values. No range
                // is checked here.
                sharedPreferences!!.edit()
                    .putInt("hold_time", time)
                    .apply()
            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetOpacityTime(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("opacity_time_key", time)
                    .apply()
            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetDisplayTime(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("display_hold_time_key", time)
                    .apply()
            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetAutoTranparent(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                val activateStatus =
                    sharedPreferences!!.getBoolean("auto_tranparent_edge", false)
                // This is a plain toggle with no other preferences touched. A missing key reads as
                // false, so the first call enables it.
                sharedPreferences.edit()
                    .putBoolean("auto_tranparent_edge", !activateStatus)
                    .apply()
            }

            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }
}
