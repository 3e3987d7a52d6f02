/*
 * Hosts a recording dialog: it checks the audio-recording permission and asks for it when it is
 * missing. Once the permission is held, it shows a RecordDialog whose save callback reports the
 * returned path in a toast and closes the activity. If the permission is refused, the activity
 * closes without showing anything.
 */
package org.obverix.edgescreenapps.service;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.obverix.edgescreenapps.MyApplication;
import org.obverix.edgescreenapps.recordDialog.RecordDialog;

public class RecordDialogActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSIONS = 10;
    RecordDialog recordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog opens when audio recording is granted; otherwise the permission is requested
        // and the dialog opens once it is granted. The recordings go to the app's own folder.
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            showRecordDialog();
        } else {
            ActivityCompat.requestPermissions(RecordDialogActivity.this,
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is checked because a single permission is requested. An empty
        // array, which Android delivers when the request is interrupted, counts as a refusal and
        // ends the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showRecordDialog();
        } else {
            finish();
        }
    }

    private void showRecordDialog() {
        recordDialog = RecordDialog.newInstance("Record Audio");
        recordDialog.setMessage("Press for record");
        // The dialog goes through the platform fragment manager under the tag TAG, and the save
        // listener is attached right after it is shown.
        recordDialog.show(getFragmentManager(), "TAG");
        recordDialog.setPositiveButton("Save", new RecordDialog.ClickListener() {
            @Override
            public void onClick(String path) {
                // Shows the path handed back by the dialog, then finishes so the otherwise empty
                // host does not stay on screen.
                Toast.makeText(RecordDialogActivity.this, "Save audio: " + path,
                        Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
