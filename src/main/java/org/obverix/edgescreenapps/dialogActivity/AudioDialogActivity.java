package org.obverix.edgescreenapps.dialogActivity;

import android.app.Activity;
import android.content.Context;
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
        final ImageButton sound_mode = (ImageButton) findViewById(R.id.audio_dialog_sound_profile);
        final SeekBar volume = (SeekBar) findViewById(R.id.audio_dialog_volume_seekbar);
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am.getRingerMode();
        am.isMusicActive();

        // FLAG_NOT_TOUCH_MODAL lets touches outside this window's bounds go to the windows behind
        // it, so the dialog does not block the screen underneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

    }
}
