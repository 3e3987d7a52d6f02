package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError

import io.reactivex.Completable
import io.reactivex.Observable

// Nested use cases that save background colours and toggle animation and icon shape preferences.
abstract class MoreSettingUseCase {

    /**
     * Flips the stored flag each time it runs. An absent key reads as true, so the first run
     * stores false.
     */
    data class UseAnimation(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            // Completable.fromAction turns any exception thrown inside it into an error signal,
            // including the one from !! on null preferences, so it is not thrown to the caller.
            // That error is handed to Error.
            return Completable.fromAction {
                val isusingAnimation: Boolean =
                    sharedPreferences!!.getBoolean("disable_background_animation", true)
                // apply() updates the in-memory value at once but writes to disk in the
                // background, so Success can arrive before the value is persisted.
                sharedPreferences.edit().putBoolean("disable_background_animation", !isusingAnimation).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Same toggle as UseAnimation, on "changeIconShape", also reading true when the key is absent.
     */
    data class ChangeIconShape(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isusingAnimation: Boolean =
                    sharedPreferences!!.getBoolean("changeIconShape", true)
                sharedPreferences.edit().putBoolean("changeIconShape", !isusingAnimation).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores colorInt unchanged under its key, with no range check. The other SetBacground cases
     * differ only in the key.
     */
    data class SetBacgroundButton(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_color_button_key", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetBacgroundGridName(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit()
                        .putInt("background_color_grid_name_key", colorInt)
                        .apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetBacgroundFolder(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("folder_background_color", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetBacgroundSearch(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_search", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }



    data class SetBacgroundNameItem(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_name_item", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

}
