package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences

import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError

import io.reactivex.Completable
import io.reactivex.Observable

// Use cases that save a single display setting to shared preferences and report the outcome.
// Each nested use case has its own success and error result types.
sealed class MoreSettingUseCase()  {


    data class SetSizeVolume (
        val sharedPreferences: SharedPreferences?,
        val size:Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * fromAction runs only on subscription, so execute() alone saves nothing, and each new
             * subscriber saves the value again.
             */
            val completable = Completable.fromAction {
                // apply() commits to memory at once and writes to disk in the background, so a
                // failed disk write never reaches this Completable. A read of "size_volume_value"
                // must use this exact key, and renaming it leaves earlier saved values unread.
                sharedPreferences!!.edit().putInt("size_volume_value",size).apply()
            }
            /**
             * The per-class Success and Error types let observers tell which setting's save
             * finished.
             */
            return completable.toSuccessOrError(Success, SetSizeVolume::Error)
        }
    }

    data class SetColorBorderEdge (
        val sharedPreferences: SharedPreferences?,
        val colorInt:Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                // Colors are stored as packed Int values. The other color setters follow this same
                // pattern, each with its own key.
                sharedPreferences!!.edit().putInt("color_border_edge_key",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetColorBorderEdge::Error)
        }
    }

    data class SetBacgroundColor (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_color",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBacgroundColor::Error)
        }
    }

    data class SetBacgroundClock (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_clock",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBacgroundClock::Error)
        }
    }

    data class SetBacgroundPanel (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_panel",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBacgroundPanel::Error)
        }
    }

    data class SetBacgroundBarPanels (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_bar_panel",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBacgroundBarPanels::Error)
        }
    }

    data class SetScreenshotQuality (
        val sharedPreferences: SharedPreferences?,
        val size:Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                // The quality value is stored as given, with no range check. Any bounds must be
                // enforced before this use case is built.
                sharedPreferences!!.edit().putInt("screenshot_quality_app",size).apply()
            }
            return completable.toSuccessOrError(Success,SetScreenshotQuality::Error)
        }
    }
}
