/*
 * Shows a small volume and ringer dialog. On creation it reads the current ringer mode and stream
 * volume from AudioManager. Two values in the app's private preferences, the step count and the
 * quiet mode, shape both controls. The seek bar writes scaled volumes back to the same stream it
 * read. The button toggles the ringer and redraws its icon from the mode the system reports
 * afterwards.
 */
package org.obverix.edgescreenapps.dialogActivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;

import org.obverix.edgescreenapps.R;

public class AudioDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_dialog);
        final ImageButton soundMode = findViewById(R.id.audio_dialog_sound_profile);
        final SeekBar volume = findViewById(R.id.audio_dialog_volume_seekbar);
        final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final SharedPreferences shared = getSharedPreferences("org.obverix.edgescreenapps.shared", MODE_PRIVATE);
        showRingerMode(soundMode, am.getRingerMode());
        // The bar moves the music volume while music plays, else the ringer's, in the number of
        // steps set in more settings.
        final int stream = am.isMusicActive() ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_RING;
        final int steps = shared.getInt("size_volume_value", 7);
        final int max = am.getStreamMaxVolume(stream);
        // The bar runs from 0 to steps, so the device volume is rescaled in both directions. For
        // example, with 7 steps, a max of 15 and a volume of 10, the bar shows round(70/15f) = 5.
        // Dragging to 5 sets round(75/7f) = 11, so a round trip need not return the exact starting
        // volume.
        volume.setMax(steps);
        volume.setProgress(Math.round(am.getStreamVolume(stream) * steps / (float) max));
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the volume, so programmatic progress changes never reach
                // AudioManager. FLAG_PLAY_SOUND plays a feedback tone at the new level.
                if (fromUser) am.setStreamVolume(stream, Math.round(progress * max / (float) steps), AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The button switches between sound and, as more settings says, silent (0) or vibrate (1).
        soundMode.setOnClickListener(v -> {
            int quiet = shared.getInt("ringer_mode_action", 1) == 0 ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_VIBRATE;
            // Both silent and vibrate count as quiet here, so either one switches back to normal.
            am.setRingerMode(am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL ? quiet : AudioManager.RINGER_MODE_NORMAL);
            // The mode is read back rather than assumed, so the icon reflects what the system
            // actually holds.
            showRingerMode(soundMode, am.getRingerMode());
        });

        // FLAG_NOT_TOUCH_MODAL sends touches outside this window to the windows behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }

    private void showRingerMode(ImageButton button, int ringerMode) {
        button.setImageResource(ringerMode == AudioManager.RINGER_MODE_NORMAL
                ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
    }
}
