// Plain stand-in for a Google Drive file.
package com.google.android.gms.drive;

public interface DriveFile {
}
