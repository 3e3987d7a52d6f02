// Plain stand-in for Google Drive's file picker builder; build fails, as there is no Drive here.
package com.google.android.gms.drive;

import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public class OpenFileActivityBuilder {
    public static final String EXTRA_RESPONSE_DRIVE_ID = "response_drive_id";

    public OpenFileActivityBuilder setMimeType(String[] mimeTypes) {
        return this;
    }

    public IntentSender build(GoogleApiClient client) {
        throw new UnsupportedOperationException("Google Drive is not available");
    }
}
