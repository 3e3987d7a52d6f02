/*
 * Hosts a dialog whose seek bar sets a duration in seconds, stored in shared preferences under
 * remove_edge_time_key with a default of 10. The dialog is shown first, and the stored value is
 * then loaded into the bar and its label. A listener keeps the label in step while the user drags
 * and writes the value when the drag ends. Dismissing the dialog finishes the activity.
 */
package org.obverix.edgescreenapps.service;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.obverix.edgescreenapps.R;

public class RemoveEdgeDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.remove_edge_dialog);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        // Showing comes before the lookups below because an AlertDialog's custom view is not
        // inflated until then, and findViewById would return null.
        dialog.show();
        final TextView valueTime = dialog.findViewById(R.id.value_remove_edge);
        final SeekBar seekBar = dialog.findViewById(R.id.remove_edge_seek_bar);
        // This runs before the listener is attached, so loading the stored progress does not fire
        // onProgressChanged.
        updateView(seekBar, valueTime);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // starts from the stored value so a touch without movement keeps it
                int valueRemove = seekBar.getProgress();
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    valueRemove = progress;
                    valueTime.setText(valueRemove + "s");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                    // The value is saved once per drag, when the touch is released. For example,
                    // dragging to 25 shows "25s" and stores 25.
                    getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
                            .edit().putInt("remove_edge_time_key", valueRemove).apply();
                }
            });
        }
    }

    private void updateView(SeekBar seekBar, TextView valueTime) {
        try {
            int time = getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
                    .getInt("remove_edge_time_key", 10);
            valueTime.setText(time + "s");
            if (seekBar != null) {
                // setProgress clamps to the bar's range, so a stored value above the maximum
                // leaves the bar at its maximum while the label still shows the stored number.
                seekBar.setProgress(time);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
