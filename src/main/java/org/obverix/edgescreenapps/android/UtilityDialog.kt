package org.obverix.edgescreenapps.android

import androidx.fragment.app.FragmentActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialog

/**
 * The app's small dialogs.
 */
object UtilityDialog {

    /** The colour picker, starting at [color]; the activity's onColorSelected gets [dialogId] and the pick. */
    fun showColorDialog(dialogId: Int, activity: FragmentActivity, color: Int) {
        ColorPickerDialog.newBuilder().setDialogId(dialogId).setColor(color).show(activity)
    }
}
