/*
 * Each nested use case turns one settings action into an Observable<Result>. Its execute() wraps a
 * SharedPreferences read or write in Completable.fromAction, so the work runs only when that
 * Completable is subscribed. The Completable is then passed to toSuccessOrError along with the
 * case's own Success object and an Error factory that takes the Throwable. Toggle cases read a
 * boolean flag with a fixed default and write back its negation; value cases store the given Int,
 * Float or String. Turning on the expansion edge, touch hold, move button or edge swipe also
 * clears some of the other trigger flags. BackupStorage is the one case that asks PermissionHelper
 * for storage access instead of touching preferences.
 */
package org.obverix.edgescreenapps.main.moreSetting

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.example.architecture.ErrorResult
import com.example.architecture.Result
import com.example.architecture.SuccessResult
import com.example.architecture.UseCase
import com.example.component.PermissionHelper
import com.example.entensionFunction.toSuccessOrError
import io.reactivex.Completable
import io.reactivex.Observable
import org.obverix.edgescreenapps.Utility

// Every use case of the more-settings screen, each nested in this class.
abstract class MoreSettingUseCase {
    // Nested use cases that each flip one boolean preference and report success or error through Rx.

    data class DisableDates(val sharedPreferences: SharedPreferences?) : UseCase() {

        /**
         * A missing key reads as false, so the first run stores true and the next run restores
         * false. There is no target value: every run of the action flips the flag again, so the
         * result depends on how many times it runs.
         */
        override fun execute(): Observable<Result> {
            val completable =
                Completable.fromAction {
                    // If sharedPreferences is null, !! throws NullPointerException here.
                    // fromAction catches it and emits it as the Completable's error, so execute()
                    // itself still returns a stream rather than throwing.
                    val getValue = sharedPreferences!!.getBoolean("disable_date_format", false)
                    // After the !! above, the smart cast lets this line use sharedPreferences
                    // without another check. apply() updates the in-memory values at once and
                    // writes to disk in the background, so a later read in the same process
                    // already sees the new value.
                    sharedPreferences.edit().putBoolean("disable_date_format", !getValue).apply()
                }
            // Success is one shared object for this case, while the lambda builds a new Error
            // around each Throwable the stream reports.
            return completable.toSuccessOrError(Success) { Error(it) }
        }

        /**
         * Each case has its own Success object, so a subscriber can tell results apart by type,
         * for example DisableDates.Success versus DisableClock.Success.
         */
        object Success : SuccessResult()

        /**
         * Passes the Throwable on to ErrorResult unchanged, so the cause reaches whoever handles
         * the result.
         */
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Flips "disable_clock" with a default of false. With the key absent, the first run stores
     * true.
     */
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

    /**
     * Flips "disable_in_fullscreen" with a default of false. Like the other toggles, each run
     * inverts whatever is stored at that moment.
     */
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

    /**
     * Flips "disable_instruction" with a default of false. A missing key becomes true after the
     * first run.
     */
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

    /**
     * Flips "disable_panel_outside" with a default of false. Nothing else is changed with it.
     */
    data class DisablePanelOutside(val sharedPreferences: SharedPreferences?) : UseCase() {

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

    /**
     * Flips "show_seconds_clock_key" with a default of false. Two runs in a row leave the stored
     * value as it was.
     */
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
     * Flips "go_to_app_info_key" with a default of false. This case only stores the flag and does
     * not open anything itself.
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
     * Flips "show_border_edge_key" with a default of false. The border color is stored separately
     * by SetColorBorderEdge.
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

    /**
     * ::Error works as the error factory because Error's constructor takes exactly one Throwable.
     * It behaves the same as the lambda form { Error(it) } used in the cases above.
     */
    data class ShowNameFolder(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("show_name_in_folder", false)
                sharedPreferences.edit().putBoolean("show_name_in_folder",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Flips "disable_in_lanscape" with a default of false. SharedPreferences keys must match
     * exactly, so any reader has to use this same spelling.
     */
    data class DisableInLandscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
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

    /**
     * The default here is true, unlike most toggles. With the key absent, the first run stores
     * false and the second stores true. The edge1, edge2 and edge3 cases differ only in their key.
     */
    data class DisableEdge1Landscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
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
    /**
     * Same flip as the edge1 case, on "disable_landscape_edge2_key" with a default of true.
     */
    data class DisableEdge2Landscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("disable_landscape_edge2_key", true)
                sharedPreferences.edit().putBoolean("disable_landscape_edge2_key",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Same flip as the edge1 case, on "disable_landscape_edge3_key" with a default of true.
     */
    data class DisableEdge3Landscape(val sharedPreferences: SharedPreferences?):UseCase(){
        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isEnable = sharedPreferences!!.getBoolean("disable_landscape_edge3_key", true)
                sharedPreferences.edit().putBoolean("disable_landscape_edge3_key",!isEnable).apply()
            }.toSuccessOrError(
                    Success,
                    ::Error
            )
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Flips "show_name_wifi" with a default of false. The action reads nothing besides this key.
     */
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


    /**
     * Flips "disable_indicator" with a default of false. A missing key becomes true after one run.
     */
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

    /**
     * Flips "hiden_time_circle" with a default of false. The key must be spelled exactly this way
     * wherever it is read.
     */
    data class HideTimeCircle(val sharedPreferences: SharedPreferences?):UseCase(){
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

    /**
     * Flips "change_button_color_key" with a default of false. Declaring Success and Error before
     * execute() changes nothing; order inside the class has no effect.
     */
    data class ChangeColorButton(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val changeButtonColorKey = sharedPreferences!!.getBoolean("change_button_color_key" ,false)
                sharedPreferences.edit().putBoolean("change_button_color_key", !changeButtonColorKey).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * The fallback comes from Utility.getDefaultTakeScreen(). While the key is absent, the first
     * run stores the negation of whatever that call returns. Once the key exists, the call still
     * runs as an argument, but its result no longer affects what is stored.
     */
    data class TakeScreenShots(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val takeScreenWithDevice = sharedPreferences!!.getBoolean("take_screenshots_with_device" ,Utility.getDefaultTakeScreen())
                sharedPreferences.edit().putBoolean("take_screenshots_with_device", !takeScreenWithDevice).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * Toggles the expansion edge. When the flag goes from off to on, it also clears the three
     * other trigger flags.
     */
    data class ActivateExpansionEdge(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                /**
                 * previous holds the value before the flip. The clearing step below depends on it,
                 * so it must be read before any write.
                 */
                val previous = sharedPreferences!!.getBoolean("activate_expansion_edge", false)
                /**
                 * The flag is written before the others are cleared. For a stored false, the
                 * resulting writes are activate_expansion_edge true, then three falses.
                 */
                sharedPreferences.edit().putBoolean("activate_expansion_edge", !previous).apply()

                // Turning the expansion edge on switches the other trigger modes off
                if (!previous) {
                    // Each key gets its own edit() and apply(), so these are three separate edits
                    // rather than one batched edit. When previous was true, none of them run and
                    // the other modes keep their stored values.
                    sharedPreferences.edit().putBoolean("activate_touch_hold", false).apply()
                    sharedPreferences.edit().putBoolean("activace_edge_swipe_key", false).apply()
                    sharedPreferences.edit().putBoolean("activate_mode_move_button", false).apply()
                }

            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * Flips "activate_ex_edge1" with a default of true, so a missing key becomes false after one
     * run. This case does not read or change activate_expansion_edge.
     */
    data class ActivateExEdge1(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val activate_ex_edge = sharedPreferences!!.getBoolean("activate_ex_edge1" ,true)
                sharedPreferences.edit().putBoolean("activate_ex_edge1", !activate_ex_edge).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * Same flip as ActivateExEdge1, on "activate_ex_edge2" with a default of true.
     */
    data class ActivateExEdge2(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val activate_ex_edge = sharedPreferences!!.getBoolean("activate_ex_edge2" ,true)
                sharedPreferences.edit().putBoolean("activate_ex_edge2", !activate_ex_edge).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * Same flip as ActivateExEdge1, on "activate_ex_edge3" with a default of true.
     */
    data class ActivateExEdge3(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val activate_ex_edge = sharedPreferences!!.getBoolean("activate_ex_edge3" ,true)
                sharedPreferences.edit().putBoolean("activate_ex_edge3", !activate_ex_edge).apply()
            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * Flips "auto_move_to_edge_screen" with a default of false. No other keys are touched.
     */
    data class AutoMoveToEdge(val sharedPreferences: SharedPreferences?) : UseCase() {

        object Success : SuccessResult()

        class Error(error : Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> =
            Completable.fromAction {
                val autoMove = sharedPreferences!!.getBoolean("auto_move_to_edge_screen" ,false)
                sharedPreferences.edit().putBoolean("auto_move_to_edge_screen", !autoMove).apply()

            }.toSuccessOrError(Success) { Error(it) }
    }

    /**
     * Toggles touch hold. Going from off to on clears only the edge swipe and move button flags.
     * activate_expansion_edge is not written here.
     */
    data class ActivateTouchHold(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                val activateStatus =
                    sharedPreferences!!.getBoolean("activate_touch_hold", false)
                // The new value is written first; the other flags are cleared only when the old
                // value was false.
                sharedPreferences.edit()
                    .putBoolean("activate_touch_hold", !activateStatus)
                    .apply()
                // When activateStatus was true, touch hold is now off and the other two flags are
                // left as stored.
                if(!activateStatus){
                    // turn off edge swipe key
                    sharedPreferences.edit()
                        .putBoolean("activace_edge_swipe_key", false)
                        .apply()

                    // A separate edit, like the one above. The two clears are not committed
                    // together.
                    sharedPreferences.edit()
                        .putBoolean("activate_mode_move_button", false)
                        .apply()
                }
            }

            // The lambda is passed in parentheses rather than as a trailing lambda, but it is the
            // same { Error(it) } factory the other cases use.
            return completable.toSuccessOrError(
                Success,
                { Error(it) }
            )
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Toggles move-button mode. Going from off to on clears only the edge swipe and touch hold
     * flags, so this case and ActivateTouchHold keep each other off.
     */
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
                // This runs only on the off-to-on change, because activateStatus holds the value
                // from before the flip.
                if(!activateStatus){
                    // turn off edge swipe key
                    sharedPreferences.edit()
                        .putBoolean("activace_edge_swipe_key", false)
                        .apply()

                    // Clears touch hold in its own edit after edge swipe.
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

    /**
     * Toggles edge swipe. The key "activace_edge_swipe_key" is spelled the same in all four cases
     * that write it, and a change to it must be made in all four.
     */
    data class ActivateEdgeSwipe(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                val activateStatus =
                    sharedPreferences!!.getBoolean("activace_edge_swipe_key", false)
                sharedPreferences.edit()
                    .putBoolean("activace_edge_swipe_key", !activateStatus)
                    .apply()
                // Only turning edge swipe on clears touch hold and move button. Turning it off
                // writes nothing else.
                if(!activateStatus){
                    // turn off touch hold
                    sharedPreferences.edit()
                        .putBoolean("activate_touch_hold", false)
                        .apply()

                    // This edit is separate from the touch hold clear above it.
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

    /**
     * Stores time under "hold_time" as given, with no range check. Zero or negative values are
     * stored as they are.
     */
    data class SetLongPress(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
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

    /**
     * Stores time under "opacity_time_key" unchanged. This is separate from the float stored by
     * SetOpacity under "opacity_key".
     */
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

    /**
     * Stores time under "display_hold_time_key" unchanged. It does not affect "hold_time", which
     * is written by SetLongPress.
     */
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

    /**
     * Flips "auto_tranparent_edge" with a default of false. The key must be spelled exactly this
     * way wherever it is read.
     */
    data class SetAutoTransparent(val sharedPreferences: SharedPreferences?) : UseCase() {
        @SuppressLint("ApplySharedPref")
        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                val activateStatus =
                    sharedPreferences!!.getBoolean("auto_tranparent_edge", false)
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

    /**
     * Stores time under "screenShoot_time_key" unchanged. The local named observer holds a
     * Completable.
     */
    data class SetScreenShotTime(
        val sharedPreferences: SharedPreferences?,
        val time: Int
    ) : UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putInt("screenShoot_time_key", time)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores the action Int under "contact_action" exactly as passed, with no check against a set
     * of allowed values.
     */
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

    /**
     * Stores action under "locale_helper_selected_language" unchanged. This case does not apply
     * any locale itself.
     */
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

    /**
     * Stores action under "screenshot_action" unchanged. SetScreenShotTime and
     * SetScreenshotQuality write their own separate keys.
     */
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

    /**
     * Stores action under "ringer_mode_action" unchanged. No ringer setting is changed by this
     * case.
     */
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

    /**
     * Stores size divided by 100f as a Float under "icon_scale". For example, 150 stores 1.5f, 75
     * stores 0.75f and 0 stores 0f. The float divisor keeps the fraction, whereas integer division
     * would turn 75 into 0.
     */
    data class SetIconSize(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putFloat("icon_scale", size / 100f)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * Stores size / 100f under "opacity_key", so 40 stores 0.4f. There is no clamp, so 250 would
     * store 2.5f.
     */
    data class SetOpacity(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val observer = Completable.fromAction {
                sharedPreferences!!.edit()
                    .putFloat("opacity_key", size / 100f)
                    .apply()
            }
            return observer.toSuccessOrError(Success, { Error(it) })
        }
    }

    /**
     * SetSizeVolume::Error is the qualified form of ::Error; both refer to this case's own nested
     * Error class.
     */
    data class SetSizeVolume (
        val sharedPreferences: SharedPreferences?,
        val size:Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("size_volume_value",size).apply()
            }
            return completable.toSuccessOrError(Success, SetSizeVolume::Error)
        }
    }

    /**
     * Stores colorInt under "color_border_edge_key" unchanged. Negative Int values are stored just
     * like positive ones.
     */
    data class SetColorBorderEdge (
        val sharedPreferences: SharedPreferences?,
        val colorInt:Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("color_border_edge_key",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetColorBorderEdge::Error)
        }
    }

    /**
     * Stores colorInt under "background_color" unchanged. This key is distinct from
     * "background_color_button_key" and the other background keys.
     */
    data class SetBackgroundColor (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_color",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBackgroundColor::Error)
        }
    }

    /**
     * Stores colorInt under "background_clock" unchanged, with no range check.
     */
    data class SetBackgroundClock (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_clock",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBackgroundClock::Error)
        }
    }

    /**
     * Stores colorInt under "background_panel" unchanged. SetBackgroundBarPanels writes a
     * different key.
     */
    data class SetBackgroundPanel (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_panel",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBackgroundPanel::Error)
        }
    }

    /**
     * Stores colorInt under "background_bar_panel" unchanged, with no range check.
     */
    data class SetBackgroundBarPanels (
        val sharedPreferences: SharedPreferences?,
        val colorInt: Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_bar_panel",colorInt).apply()
            }
            return completable.toSuccessOrError(Success,SetBackgroundBarPanels::Error)
        }
    }

    /**
     * Stores size under "screenshot_quality_app" unchanged. Any Int, including values outside the
     * range the screen offers, is accepted.
     */
    data class SetScreenshotQuality (
        val sharedPreferences: SharedPreferences?,
        val size:Int
    ): UseCase() {
        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

        override fun execute(): Observable<Result> {
            val completable = Completable.fromAction {
                sharedPreferences!!.edit().putInt("screenshot_quality_app",size).apply()
            }
            return completable.toSuccessOrError(Success,SetScreenshotQuality::Error)
        }
    }

    /**
     * Flips "disable_background_animation" with a default of true, so with the key absent the
     * first run stores false. The local holds the stored value from before the flip.
     */
    data class UseAnimation(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val isUsingAnimation: Boolean =
                    sharedPreferences!!.getBoolean("disable_background_animation", true)
                sharedPreferences.edit().putBoolean("disable_background_animation", !isUsingAnimation).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Same toggle as UseAnimation, on "changeIconShape", reading false when the key is absent as
     * the screen and the edge service do.
     */
    data class ChangeIconShape(val sharedPreferences: SharedPreferences?) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                val changeIconShape: Boolean =
                    sharedPreferences!!.getBoolean("changeIconShape", false)
                sharedPreferences.edit().putBoolean("changeIconShape", !changeIconShape).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores colorInt unchanged under its key, with no range check. The other SetBackground cases
     * differ only in the key.
     */
    data class SetBackgroundButton(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_color_button_key", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores colorInt under "background_color_grid_name_key" unchanged. The builder chain is split
     * across lines but does the same edit-put-apply as the other setters.
     */
    data class SetBackgroundGridName(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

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

    /**
     * Stores colorInt under "folder_background_color" unchanged.
     */
    data class SetBackgroundFolder(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("folder_background_color", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores colorInt under "background_search" unchanged.
     */
    data class SetBackgroundSearch(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_search", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }



    /**
     * Stores colorInt under "background_name_item" unchanged.
     */
    data class SetBackgroundNameItem(val sharedPreferences: SharedPreferences?,val colorInt:Int) : UseCase() {

        override fun execute(): Observable<Result> {
            return Completable.fromAction {
                sharedPreferences!!.edit().putInt("background_name_item", colorInt).apply()

            }.toSuccessOrError(Success, ::Error)
        }

        object Success : SuccessResult()

        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * let passes the stored value in as it, and it.not() is its negation, the same flip as !value
     * elsewhere. The default is true, so with the key absent the first run stores false.
     */
    data class HapticOnTrigger(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    sharedPreferences!!.getBoolean("disable_haptic", true).let {
                        sharedPreferences.edit().putBoolean("disable_haptic", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Same let-based flip on "haptic_on_icon", but with a default of false, so a missing key
     * becomes true.
     */
    data class HapticOnIcon(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    sharedPreferences!!.getBoolean("haptic_on_icon", false).let {
                        sharedPreferences.edit().putBoolean("haptic_on_icon", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Flips "open_folder_delay" with a default of true. A missing key becomes false after one run.
     */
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

    /**
     * Flips "show_battery_bar_in_clock_key" with a default of true, so the first run on a fresh
     * install stores false.
     */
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

    /**
     * Flips "change_app_icon_to_circle_key" with a default of false. It is separate from the
     * "changeIconShape" flag flipped by ChangeIconShape.
     */
    data class ChangeAppIconCircle(val sharedPreferences: SharedPreferences?) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {
                    sharedPreferences!!.getBoolean("change_app_icon_to_circle_key", false).let {
                        sharedPreferences.edit().putBoolean("change_app_icon_to_circle_key", it.not()).apply()
                    }

                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Stores time under "animation_time" as given, with no range check.
     */
    data class SetAnimationDuration(val sharedPreferences: SharedPreferences?, val time: Int) : UseCase() {
        override fun execute(): Observable<Result> {
            return Completable
                .fromAction {

                    sharedPreferences!!.edit().putInt("animation_time", time).apply()
                }.toSuccessOrError(Success) { Error(it) }
        }

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)

    }

    /**
     * Stores time under "remove_edge_time_key" unchanged. Zero or negative values are accepted.
     */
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

    /**
     * Stores size under "sizeIndicateText" unchanged. The expression body returns the same
     * Success-or-Error stream as the block-bodied cases.
     */
    data class SetSizeIndicateText(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            sharedPreferences!!.edit().putInt("sizeIndicateText", size).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores size under "size_clock" unchanged. It is separate from the "sizeIndicateText" key
     * written by SetSizeIndicateText.
     */
    data class SetSizeClock(
        val sharedPreferences: SharedPreferences?,
        val size: Int
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            sharedPreferences!!.edit().putInt("size_clock", size).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }


    /**
     * Stores time under "vibration_duration" unchanged. HapticOnTrigger and HapticOnIcon flip
     * their own separate flags.
     */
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

    /**
     * Stores directory under "screenshotsFolder" exactly as passed. Because directory is a
     * non-null String, the key is always set to a string, with no path check.
     */
    data class SetScreenShotFolder(
        val sharedPreferences: SharedPreferences?,
        val directory: String
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            sharedPreferences!!.edit().putString("screenshotsFolder", directory).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Stores directory under "backup_to_folder" exactly as passed. No folder is created or checked
     * here.
     */
    data class SetBackupToFolder(
        val sharedPreferences: SharedPreferences?,
        val directory: String
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
            sharedPreferences!!.edit().putString("backup_to_folder", directory).apply()
        }.toSuccessOrError(Success, ::Error)

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * This case uses no preferences. The result of requestStorage() is turned into a Completable
     * with toCompletable(), which keeps only completion or error. Success therefore means the
     * request stream finished without an error.
     */
    data class BackupStorage(
        val permissionHelper: PermissionHelper,
    ) :
        UseCase() {
        override fun execute(): Observable<Result> =
            permissionHelper.requestStorage().toCompletable().toSuccessOrError(
                Success,
                ::Error,
            )

        object Success : SuccessResult()
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Flips "useTransition" with a default of false. With the key absent, the first run stores
     * true.
     */
    data class SetTransition(
        val sharedPreferences: SharedPreferences?
    ) : UseCase() {
        override fun execute(): Observable<Result> = Completable.fromAction {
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
