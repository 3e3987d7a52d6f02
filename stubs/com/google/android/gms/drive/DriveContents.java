// Plain stand-in for the contents of a Google Drive file; there is no Drive here, so it holds
// nothing.
package com.google.android.gms.drive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DriveContents {
    public InputStream getInputStream() {
        return new ByteArrayInputStream(new byte[0]);
    }

    public OutputStream getOutputStream() {
        return new ByteArrayOutputStream();
    }
}
