// Plain stand-in for a Google Drive folder: creating a file in it fails, as there is no Drive here.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class DriveFolder {
    public static final String MIME_TYPE = "application/vnd.google-apps.folder";

    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, DriveContents contents) {
        return new PendingResult<>(new DriveFileResult());
    }

    public static class DriveFileResult {
        public Status getStatus() {
            return new Status();
        }
    }
}
