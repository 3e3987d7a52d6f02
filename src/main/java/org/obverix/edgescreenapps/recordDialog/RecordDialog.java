/*
 * Shows a dialog whose single button records microphone audio to an .m4a file while it is held. A
 * touch down calls startRecording, and a lift or cancel calls stopRecording. The path field is the
 * shared state: startRecording sets it, a failed start or stop clears it, and the positive button
 * hands it to the listener only while it is set. The message, button text and listener are plain
 * fields that onCreateDialog reads, so they must be set before the dialog is created. The static
 * helpers list the recordings folder and play a picked file through one player shared by every
 * instance.
 */
package org.obverix.edgescreenapps.recordDialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;

import org.obverix.edgescreenapps.R;

/**
 * Records audio while its button is held; Save hands the recording's path to the listener. The
 * recordings are kept in the app's own folder, which showRecordList lists.
 */
public class RecordDialog extends DialogFragment {
    /**
     * Static, so a playback started from any list replaces the previous one.
     */
    private static MediaPlayer player;
    private String message;
    private String positiveText;
    private ClickListener positiveListener;
    private MediaRecorder recorder;
    /**
     * Null when no recording was started or when its start or stop failed.
     */
    private String path;

    public interface ClickListener {
        void onClick(String path);
    }

    public static RecordDialog newInstance(String title) {
        RecordDialog dialog = new RecordDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveButton(String text, ClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Button record = new Button(getActivity());
        record.setId(R.id.record_button);
        record.setText(R.string.record_hold);
        record.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) startRecording();
            else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) stopRecording();
            // Returning false leaves the touch unconsumed, so the button keeps its normal press
            // handling.
            return false;
        });
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(message)
                .setView(record)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // With a null path, such as Save tapped before recording or after a failure,
                    // the listener is not called.
                    if (positiveListener != null && path != null) positiveListener.onClick(path);
                })
                .create();
    }

    private void startRecording() {
        // Each press gets a new file, named by the current time in milliseconds.
        path = new File(getRecordFolder(getActivity()), "record_" + System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        // Source, format and encoder are set before the output file and prepare, the order
        // MediaRecorder requires.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            path = null;
        }
    }

    private void stopRecording() {
        // Covers a lift after a failed start, and the extra call from onDismiss after a normal
        // lift.
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Released at once: nothing was recorded.
            new File(path).delete();
            path = null;
        }
        // Released in both outcomes. Nulling the field makes any further call return early.
        recorder.release();
        recorder = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        stopRecording();
        // Dismissing, whether by Save or otherwise, also closes the host activity while it is
        // still attached.
        if (getActivity() != null) getActivity().finish();
    }

    public static File getRecordFolder(Context context) {
        // An app-specific folder on external storage under the music directory. mkdirs creates it
        // when it is missing and does nothing when it already exists.
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        folder.mkdirs();
        return folder;
    }

    /** The recordings; the one tapped plays. */
    public static void showRecordList(final Context context) {
        final File[] records = getRecordFolder(context).listFiles();
        String[] names = new String[records.length];
        // The names keep the same order as records, so a tapped index maps straight back to its
        // file.
        for (int i = 0; i < records.length; i++) names[i] = records[i].getName();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(R.string.record_list)
                .setNegativeButton(android.R.string.cancel, null);
        // With no files the item list is empty, and this message tells the user so.
        if (records.length == 0) builder.setMessage(R.string.record_none);
        builder.setItems(names, (dialog, which) -> play(records[which])).show();
    }

    private static void play(File record) {
        // Frees the player of any earlier playback before creating a new one.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            player.setDataSource(record.getPath());
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
            player = null;
        }
    }
}
