/*
 * Builds the more-settings dialogs on three shared builders. Each value dialog reads its stored
 * preference, falling back to a default, and passes a range and unit to valueDialog, which hands
 * the chosen number to the handler only on the positive button. Each choice dialog passes the
 * tapped position to its handler, so handlers depend on the order of the items given. Each colour
 * dialog reads a stored colour and opens ColorPickerDialog, and the pick goes back to the activity
 * through the dialog id. Of all these dialogs, only chooseIconPackDialog writes a preference
 * itself.
 */
package org.obverix.edgescreenapps.android

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.provider.Settings
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.jaredrummler.android.colorpicker.ColorPickerDialog

import io.realm.Realm

import org.obverix.edgescreenapps.Cons
import org.obverix.edgescreenapps.IconPackManager
import org.obverix.edgescreenapps.R

/**
 * The dialogs of more settings. A value dialog starts at the stored value and hands the chosen one
 * to its handler; a choice dialog hands on the position picked; a colour dialog answers the
 * activity's ColorPickerDialogListener with its dialog id.
 */
object UtilityDialog {

    /**
     * The bar runs from 0 to max - min, and every shown or returned value is progress + min. For
     * example, opacityDelayDialog with a stored 3000 gets a bar maximum of 9500 and a progress of
     * 2500, and the label reads "3000ms".
     */
    private fun valueDialog(activity: Activity, @StringRes title: Int, current: Int, min: Int, max: Int, unit: String, handler: (Int) -> Unit) {
        val label = TextView(activity).apply { gravity = Gravity.CENTER; textSize = 18f }
        val seekBar = SeekBar(activity).apply {
            this.max = max - min
            // A stored value outside the range is clamped. For example, 20000 in the 500..10000
            // delay range gives a progress of 9500, so the dialog shows 10000.
            progress = (current - min).coerceIn(0, max - min)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    // The label follows the bar whether the change comes from the user or from
                    // code.
                    label.text = "${progress + min}$unit"
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }
        // Progress was set before the listener was attached, so the listener never saw the
        // starting value, and the label is filled here instead.
        label.text = "${seekBar.progress + min}$unit"
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // These paddings are raw pixels, not dp.
            setPadding(48, 24, 48, 0)
            addView(label)
            addView(seekBar)
        }
        // The value is read from the bar when the button is clicked. Cancel or dismissing the
        // dialog calls no handler.
        AlertDialog.Builder(activity).setTitle(title).setView(content)
            .setPositiveButton(R.string.app_tab_fragment_ok_button) { _, _ -> handler(seekBar.progress + min) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Defaults to 1000 when nothing is stored, with a range of 0 to 5000 ms.
     */
    fun screenshotDelayDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_screenshot_time_delay, shared.getInt("screenShoot_time_key", 1000), 0, 5000, "ms", handler)

    fun opacityDelayDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_opacity_time_delay, shared.getInt("opacity_time_key", 3000), 500, 10000, "ms", handler)

    /**
     * Clock size steps from 1 to 5 with no unit, so the label shows a bare number.
     */
    fun setSizeClockDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_set_size_clock, shared.getInt("size_clock", 1), 1, 5, "", handler)

    fun displayTimeDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_display_hold_time, shared.getInt("display_hold_time_key", 60), 1, 300, "s", handler)

    fun setSizeVolumeDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_size_volume, shared.getInt("size_volume_value", 7), 1, 15, "", handler)

    fun screenshotQualityDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_screenshot_quality, shared.getInt("screenshot_quality_app", 100), 10, 100, "%", handler)

    /**
     * Opacity is stored as a fraction and shown as a percent, so a stored 0.2 starts the bar at
     * 20, and the handler gets the percent, not the fraction.
     */
    fun opacityDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_opacity, Math.round(shared.getFloat("opacity_key", 0.2f) * 100), 0, 100, "%", handler)

    fun longPressDelayDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_long_press_delay, shared.getInt("hold_time", 800), 100, 2000, "ms", handler)

    /**
     * A stored scale of 1.0 starts at 100, and the bar spans 50 to 150 percent.
     */
    fun iconSizeDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_icon_size, Math.round(shared.getFloat("icon_scale", 1f) * 100), 50, 150, "%", handler)

    fun animationDurationDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_animation_time, shared.getInt("animation_time", 250), 0, 1000, "ms", handler)

    fun removeEdgeTimeDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_remove_edge_time, shared.getInt("remove_edge_time_key", 10), 1, 60, "s", handler)

    fun vibrationDurationDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_vibration_duration, shared.getInt("vibration_duration", 15), 0, 100, "ms", handler)

    fun sizeIndicateTextDialog(handler: (Int) -> Unit, shared: SharedPreferences, activity: Activity) =
        valueDialog(activity, R.string.ms_size_text_indicate, shared.getInt("sizeIndicateText", 14), 8, 30, "sp", handler)

    /**
     * This is a plain list with no buttons. A tap passes the item's index to the handler, and
     * leaving the dialog another way calls no handler.
     */
    private fun choiceDialog(activity: Activity, @StringRes title: Int, items: List<CharSequence>, handler: (Int) -> Unit) {
        AlertDialog.Builder(activity).setTitle(title)
            .setItems(items.toTypedArray()) { _, position -> handler(position) }
            .show()
    }

    /**
     * Resource ids are turned into strings in the order given, so position i is the i-th id.
     */
    private fun choiceDialog(activity: Activity, @StringRes title: Int, handler: (Int) -> Unit, vararg items: Int) =
        choiceDialog(activity, title, items.map { activity.getString(it) }, handler)

    /** Position 0 picks an action; with [withShortcutsSet], position 1 picks a shortcuts set. */
    fun expandActionDialog(activity: Activity, handler: (Int) -> Unit, withShortcutsSet: Boolean) {
        // Position 1 exists only when withShortcutsSet is true, so without it the handler only
        // ever sees 0.
        val items = if (withShortcutsSet) intArrayOf(R.string.choose_action, R.string.choose_shortcuts_set) else intArrayOf(R.string.choose_action)
        choiceDialog(activity, R.string.choose, handler, *items)
    }

    fun screenshotActionDialog(activity: Activity, handler: (Int) -> Unit) =
        choiceDialog(activity, R.string.ms_screenshot_mode_action, handler, R.string.screenshot_none, R.string.screenshot_share, R.string.screenshot_open)

    /**
     * Position 0 is the "choose" entry, 1 is call and 2 is sms.
     */
    fun contactActionDialog(activity: Activity, handler: (Int) -> Unit) =
        choiceDialog(activity, R.string.ms_contact_action, handler, R.string.choose, R.string.call, R.string.sms)

    fun languageDialog(activity: Activity, handler: (Int) -> Unit) =
        choiceDialog(activity, R.string.ms_language_action, handler, R.string.system_language, R.string.english_language)

    fun ringerModeActionDialog(activity: Activity, handler: (Int) -> Unit) =
        choiceDialog(activity, R.string.ms_ringer_mode_action, handler, R.string.ringer_mode_action_sound_and_silent, R.string.ringer_mode_action_sound_and_vibrate)

    /** How to make this app the assist app, with the way to the system's setting. */
    fun assistAppDialog(activity: Activity) {
        AlertDialog.Builder(activity).setTitle(R.string.ms_use_home_button_layout).setMessage(R.string.assist_app_description)
            .setPositiveButton(R.string.go_to_settings) { _, _ -> activity.startActivity(Intent(Settings.ACTION_VOICE_INPUT_SETTINGS)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The system icons or one of the installed icon packs, stored as icon_pack_packa. */
    fun chooseIconPackDialog(resetService: () -> Unit, activity: Activity, shared: SharedPreferences, realm: Realm) {
        // Packs keep the order of the map's values. Labels are shifted by one because position 0
        // is the system entry.
        val packs = IconPackManager(activity).availableIconPacks.values.toList()
        val labels = listOf<CharSequence>(activity.getString(R.string.system)) + packs.map { it.name }
        // Picking position 2 stores the package of packs[1], and picking position 0 stores "none".
        choiceDialog(activity, R.string.ms_icon_pack, labels) { position ->
            shared.edit().putString("icon_pack_packa", if (position == 0) "none" else packs[position - 1].packageName).apply()
            // apply() updates the in-memory preferences at once, so the reset that follows reads
            // the new pack. The reset runs for every pick, the system entry included.
            resetService()
        }
    }

    /** The colour picker, starting at [color]; the activity's onColorSelected gets [dialogId] and the pick. */
    fun showColorDialog(dialogId: Int, activity: FragmentActivity, color: Int) {
        // The alpha slider is on, so the picked colour can carry transparency. dialogId tells the
        // activity's listener which setting the answer is for.
        ColorPickerDialog.newBuilder().setDialogId(dialogId).setColor(color).setShowAlphaSlider(true).show(activity)
    }

    /**
     * This only reorders the arguments for showColorDialog.
     */
    private fun colorDialog(activity: FragmentActivity, color: Int, dialogId: Int) = showColorDialog(dialogId, activity, color)

    /**
     * Nothing is written here. The colour is stored only if the activity's listener stores it
     * under the matching key.
     */
    fun onClickColorPickerDialog(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_color", Cons.BACKGROUND_COLOR_DEFAULT), dialogId)

    fun onClickColorPickerDialogFolder(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("folder_background_color", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT), dialogId)

    fun onClickColorPickerDialogPanel(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_panel", Cons.BACKGROUND_COLOR_PANEL_DEFAULT), dialogId)

    fun onClickColorPickerDialogClock(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_clock", Cons.BACKGROUND_CLOCK_DEFAULT), dialogId)

    fun onClickColorPickerDialogSearch(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_search", Cons.BACKGROUND_COLOR_SEARCH_DEFAULT), dialogId)

    fun onClickColorPickerDialogBarPanel(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_bar_panel", Cons.BACKGROUND_BAR_PANEL_DEFAULT), dialogId)

    fun onClickColorPickerDialogName(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_name_item", Cons.BACKGROUND_NAME_ITEM_DEFAULT), dialogId)

    /**
     * With no stored colour, the edge border starts green.
     */
    fun onColorPickerDialogBorderEdge(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("color_border_edge_key", Color.GREEN), dialogId)

    /**
     * The grid name colour falls back to the folder background default.
     */
    fun onClickColorPickerGridName(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_color_grid_name_key", Cons.FOLDER_BACKGROUND_COLOR_DEFAULT), dialogId)

    /**
     * With no stored colour, the button starts gray.
     */
    fun onClickColorPickerButton(activity: FragmentActivity, shared: SharedPreferences, dialogId: Int) =
        colorDialog(activity, shared.getInt("background_color_button_key", Color.GRAY), dialogId)
}
