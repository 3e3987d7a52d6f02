package org.obverix.edgescreenapps.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.obverix.edgescreenapps.MyApplication;
import org.obverix.edgescreenapps.recordDialog.RecordDialog;

/**
 * Hosts the audio recording dialog and finishes once a recording is saved.
 */
public class RecordDialogActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 10;
    RecordDialog recordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog opens only when both storage write and audio recording are granted; otherwise
        // both permissions are requested together.
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            recordDialog = RecordDialog.newInstance("Record Audio");
            recordDialog.setMessage("Press for record");
            recordDialog.show(getFragmentManager(), "TAG");
            // The activity reference is captured here because inside the listener "this" is the
            // listener itself.
            final Context  context = this;
            recordDialog.setPositiveButton("Save", new RecordDialog.ClickListener() {
                @Override
                public void OnClickListener(String path) {
                    Toast.makeText(context, "Save audio: " + path,
                            Toast.LENGTH_LONG).show();
                    // Ends the host activity after the saved path has been reported.
                    finish();
                }
            });
        } else {
            ActivityCompat.requestPermissions(RecordDialogActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    REQUEST_PERMISSIONS);
        }
    }
}
