// Plain stand-in for a Google Drive file: opening it fails, as there is no Drive here.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public class DriveFile {
    public static final int MODE_READ_ONLY = 268435456;

    public PendingResult<DriveContentsResult> open(GoogleApiClient client, int mode, Object listener) {
        return new PendingResult<>(new DriveContentsResult());
    }
}
