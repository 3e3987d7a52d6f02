// Plain stand-in for a Google Drive folder.
package com.google.android.gms.drive;

public interface DriveFolder {
    String MIME_TYPE = "application/vnd.google-apps.folder";
}
