package org.obverix.edgescreenapps.main.moreSetting

import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable

// Nested use cases that each save a single setting to shared preferences and report success or error.
abstract class MoreSettingUseCase {

    data class SetScreenShotTime(
        val sharedPreferences: SharedPreferences?,
        val time: Int
    ) : UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * Nothing is written until the returned Observable is subscribed, because fromAction
             * defers the block. Each subscription repeats the write.
             */
            val observer = Completable.fromAction {
                // A null sharedPreferences throws here inside fromAction, so the exception reaches
                // subscribers as the Completable's error rather than at construction.
                sharedPreferences!!.edit()
                    .putInt("screenShoot_time_key", time)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    data class SetActionContacts(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("contact_action", action)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    data class SetActionLanguage(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("locale_helper_selected_language", action)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    data class SetScreenshotAction(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("screenshot_action", action)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    data class SetActionRinger(
        val sharedPreferences: SharedPreferences?,
        val action: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("ringer_mode_action", action)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    data class SetIconsize(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The percentage is stored as a fraction with no clamping. For example, 75 becomes
             * 0.75f, 150 becomes 1.5f, and 0 becomes 0f.
             */
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putFloat("icon_scale", size / 100f)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    data class SetOpacityDialog(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            /**
             * The percentage is stored as a fraction with no range check. For example, 40 becomes
             * 0.4f, and negative inputs are stored unchanged as negative values.
             */
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putFloat("opacity_key", size / 100f)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }
}
