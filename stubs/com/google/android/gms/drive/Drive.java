// Plain stand-in for Google Drive's API entry point: the Drive service is not to be had here, so
// opening its file picker fails and its calls answer with a failed status.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class Drive {
    public static final Api DriveApi = new Api();

    public static final class Api {
        public OpenFileActivityBuilder newOpenFileActivityBuilder() {
            return new OpenFileActivityBuilder();
        }

        public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
            return new PendingResult<>(new DriveContentsResult());
        }
    }
}
