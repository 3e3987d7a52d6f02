// Plain stand-in for Google Drive's API entry point: the Drive service is not to be had here, so
// opening its file picker fails.
package com.google.android.gms.drive;

public final class Drive {
    public static final Api DriveApi = new Api();

    public static final class Api {
        public OpenFileActivityBuilder newOpenFileActivityBuilder() {
            return new OpenFileActivityBuilder();
        }
    }
}
