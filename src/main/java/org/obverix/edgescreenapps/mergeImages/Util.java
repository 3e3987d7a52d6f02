package org.obverix.edgescreenapps.mergeImages;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.obverix.edgescreenapps.R;

/**
 * Where the app saves the images it makes: a file of its own, which it can share, and from
 * Android 10 on a copy in the shared Pictures collection.
 */
public class Util {

    public static File makeTempFileCode(Context context, String suffix) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        return new File(folder, fileName(suffix));
    }

    /**
     * A stream into a new image in Pictures/app name, or null when none can be made.
     */
    public static OutputStream makeOutStreamCode(Context context, String suffix) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName(suffix));
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return uri == null ? null : context.getContentResolver().openOutputStream(uri);
        } catch (Exception e) {
            return null;
        }
    }

    public static void closeQuietely(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    private static String fileName(String suffix) {
        return "Edge_" + System.currentTimeMillis() + suffix;
    }
}
