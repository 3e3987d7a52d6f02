package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.component.PermissionHelper
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable

// Use cases that write settings into shared preferences or request storage permission, each
// with its Success and Error result types.
abstract class MoreSettingUseCase {


    data class SetSizeIndicateText(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {
        /**
         * A null sharedPreferences makes !! throw inside fromAction, so it reaches the stream as
         * an error rather than being thrown to the caller.
         */
        override fun execute(): Observable<Result> = Completable.fromAction {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so completion does not mean the value is on disk.
            sharedPreferences!!.edit().putInt("sizeIndicateText", size).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetSizeClock(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            // Readers of this setting must use the same "size_clock" key.
            sharedPreferences!!.edit().putInt("size_clock", size).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }


    data class SetVibrationDuration(
        val sharedPreferences: SharedPreferences?,
        val time: Int
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            sharedPreferences!!.edit().putInt("vibration_duration", time).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetScreenShotFolder(
        val sharedPreferences: SharedPreferences?,
        val directory: String
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            // The directory string is stored as given, with no check that it exists.
            sharedPreferences!!.edit().putString("screenshotsFolder", directory).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetBackupTotFolder(
        val sharedPreferences: SharedPreferences?,
        val directory: String
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            sharedPreferences!!.edit().putString("backup_to_folder", directory).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class BackupStorage(
        val permissionHelper: PermissionHelper,
    ) :
        UseCase() {
        /**
         * Only the completion or failure of the storage request is kept; any value it emits is
         * dropped.
         */
        override fun execute(): Observable<Result> =
            permissionHelper.requestStorage().toCompletable().toSuccessOrError(
                Success,
                ::Error,
            )

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    data class SetTransition(
        val sharedPreferences: SharedPreferences?
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            // An absent key reads as false, so the first run stores true and each later run flips
            // the stored value.
            val lastTransitionValue = sharedPreferences!!.getBoolean(
                "useTransition",
                false
            )
            sharedPreferences.edit().putBoolean("useTransition", !lastTransitionValue)
                .apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }
}
