// Plain stand-in for the answer to a Google Drive contents request: always failed here.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Status;

public class DriveContentsResult {
    public Status getStatus() {
        return new Status();
    }

    public DriveContents getDriveContents() {
        return new DriveContents();
    }
}
