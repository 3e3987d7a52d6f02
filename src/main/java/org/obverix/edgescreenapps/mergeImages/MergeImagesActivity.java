/*
 * Has no screen of its own. onCreate opens the system picker for one or more images, and the
 * result runs merge and then save before the activity finishes. merge decodes each picked image,
 * scales it to one shared width and stacks the images top to bottom on a white canvas. Any failure
 * along the way ends in an error toast.
 */
package org.obverix.edgescreenapps.mergeImages;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images and saves them as one: one under the other, each at the width of the widest.
 */
public class MergeImagesActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_IMAGES = 1;
    /**
     * Caps the shared width at 1080 px; narrower images are stretched up to that width too.
     */
    private static final int MAX_WIDTH = 1080;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(pick, REQUEST_CODE_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMAGES && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                // With several picks the images come as ClipData; a single pick may come only as
                // getData, which is read just when there is no ClipData.
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            try {
                save(merge(uris));
            } catch (IOException | RuntimeException e) {
                Toast.makeText(this, "Save image Error", Toast.LENGTH_SHORT).show();
            }
        }
        // Finishes whether the pick succeeded, failed or was cancelled.
        finish();
    }

    private Bitmap merge(List<Uri> uris) throws IOException {
        List<Bitmap> images = new ArrayList<>();
        int width = 0;
        for (Uri uri : uris) {
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                Bitmap image = BitmapFactory.decodeStream(in);
                images.add(image);
                width = Math.max(width, image.getWidth());
            }
        }
        // Example: images of 2000×1000 and 800×600 give width min(2000, 1080) = 1080 and heights
        // 1000 × 1080 / 2000 = 540 and 600 × 1080 / 800 = 810, so the canvas is 1080×1350.
        width = Math.min(width, MAX_WIDTH);
        int height = 0;
        // Integer division truncates, and the drawing loop uses the same formula, so the last
        // image ends exactly at the canvas bottom.
        for (Bitmap image : images) height += image.getHeight() * width / image.getWidth();
        Bitmap merged = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap image : images) {
            int scaledHeight = image.getHeight() * width / image.getWidth();
            canvas.drawBitmap(image, null, new Rect(0, top, width, top + scaledHeight), null);
            top += scaledHeight;
        }
        return merged;
    }

    /** Like a saved QR code: a file of the app's own, and from Android 11 on a copy in Pictures. */
    private void save(Bitmap merged) throws IOException {
        File file = Util.makeTempFileCode(this, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 of 100, the same for the file and the copy.
            merged.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        OutputStream copy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Util.makeOutStreamCode(this, ".jpg") : null;
        if (copy != null) merged.compress(Bitmap.CompressFormat.JPEG, 95, copy);
        Util.closeQuietely(copy);
        // The toast names the path of the app's own file, not of the copy.
        Toast.makeText(this, "Save success:" + file.getPath(), Toast.LENGTH_SHORT).show();
    }
}
