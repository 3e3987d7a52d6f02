package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable

// Use cases that each flip one boolean preference flag and report success or error.
abstract class MoreSettingUseCase {


    /**
     * Each run inverts the stored value rather than setting it, so running it twice restores the
     * original.
     */
    data class ShowNameFolder(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            // Nothing runs until the result is subscribed. Each subscription toggles again, so two
            // subscriptions leave the flag unchanged.
            return Completable.fromAction {
                // The !! throws inside fromAction, so a null sharedPreferences comes out as an
                // error passed to ::Error, not as an exception from execute().
                val isEnable = sharedPreferences!!.getBoolean("show_name_in_folder", false)
                // apply() updates memory at once and writes to disk in the background, so a failed
                // disk write never reaches Error. A later read in this process already sees the
                // flipped value.
                sharedPreferences.edit().putBoolean("show_name_in_folder",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        /**
         * Success is one shared instance. Error is a class so each failure carries its own
         * Throwable.
         */
        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    data class DisableInlandSpace(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // The key string is the stored name. Changing it drops the saved value back to the
                // default false.
                val isEnable = sharedPreferences!!.getBoolean("disable_in_lanscape", false)
                sharedPreferences.edit().putBoolean("disable_in_lanscape",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    data class DisableEdge1Landscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                // Unlike the non-edge flags, this default is true, so with nothing stored the
                // first run writes false.
                val isEnable = sharedPreferences!!.getBoolean("disable_landscape_edge1_key", true)
                sharedPreferences.edit().putBoolean("disable_landscape_edge1_key",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }
    data class DisableEdge2Landscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("disable_landscape_edge2_key", true)
                // Same true default as edge 1, so an unset key reads as disabled and the first
                // toggle stores false.
                sharedPreferences.edit().putBoolean("disable_landscape_edge2_key",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    data class DisableEdge3Landscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("disable_landscape_edge3_key", true)
                // Same true default as edges 1 and 2.
                sharedPreferences.edit().putBoolean("disable_landscape_edge3_key",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    data class ShowNameWifi(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("show_name_wifi", false)
                sharedPreferences.edit().putBoolean("show_name_wifi",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }


    data class DisableIndicator(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("disable_indicator", false)
                sharedPreferences.edit().putBoolean("disable_indicator",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    data class HidenTimeCircle(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("hiden_time_circle", false)
                sharedPreferences.edit().putBoolean("hiden_time_circle",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

}
