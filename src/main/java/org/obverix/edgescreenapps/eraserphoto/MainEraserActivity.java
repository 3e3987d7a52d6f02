/*
 * Lets the user pick a gallery photo, shrinks it so its longer side is at most 512 pixels, and
 * keeps a mutable copy with a Canvas that draws into it. Each touch on the image view is mapped
 * back into the photo's own pixels, and a line is cleared from the previous touch point to the new
 * one. Saving writes the current bitmap as a PNG under the app's external files directory and
 * closes the screen. Touching and saving do nothing until a pick succeeds, because the bitmap and
 * the canvas are set together only then.
 */
package org.obverix.edgescreenapps.eraserphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.obverix.edgescreenapps.R;

/**
 * Makes a sticker: a photo from the gallery, with the parts a finger wipes over made transparent,
 * saved as a PNG in the folder that ListStickersActivity lists.
 */
public class MainEraserActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_PHOTO = 1;
    /**
     * Only shrinks: a photo whose sides are both 512 or less keeps its size.
     */
    private static final int MAX_SIDE = 512;
    /**
     * Null until a pick succeeds, and replaced along with the canvas on each new pick, so earlier
     * erasing is lost.
     */
    private Bitmap sticker;
    private Canvas canvas;
    private ImageView image;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_eraser);
        // CLEAR sets the stroked pixels to fully transparent instead of painting a colour.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The width is in bitmap pixels, because the canvas draws on the bitmap, so the width seen
        // on screen changes with how the view scales the image.
        eraser.setStrokeWidth(40);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        image = findViewById(R.id.eraser_image);
        image.setOnTouchListener(this::erase);
        findViewById(R.id.eraser_pick).setOnClickListener(v -> pickPhoto());
        findViewById(R.id.eraser_save).setOnClickListener(v -> save());
        findViewById(R.id.eraser_exit).setOnClickListener(v -> finish());
        // Opens the picker straight away, so the screen starts with a photo to erase.
        pickPhoto();
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a missing result are ignored, and the current
        // sticker stays.
        if (requestCode != REQUEST_CODE_PHOTO || resultCode != RESULT_OK || data == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // For example, a 2000x1000 photo gives 512/2000 = 0.256 and becomes 512x256, while for
            // a 300x200 photo 512/300 is above 1, so the scale stays 1.
            float scale = Math.min(1f, MAX_SIDE / (float) Math.max(photo.getWidth(), photo.getHeight()));
            // The copy is a mutable ARGB_8888 bitmap, which a Canvas needs, and its alpha channel
            // keeps the cleared pixels transparent.
            sticker = Bitmap.createScaledBitmap(photo, Math.round(photo.getWidth() * scale),
                    Math.round(photo.getHeight() * scale), true).copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(sticker);
            image.setImageBitmap(sticker);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, R.string.eraser_open_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** Clears the photo along the finger's path, in the photo's own pixels. */
    private boolean erase(View view, MotionEvent event) {
        // Returning false before any photo is loaded leaves the touch unconsumed.
        if (sticker == null) return false;
        Matrix toPhoto = new Matrix();
        // The image matrix maps bitmap pixels into the view's content area, which excludes the
        // padding, so padding is subtracted first and then the inverse is applied. For example,
        // with a 2x scale, a touch at 100,60 inside the padding maps to 50,30.
        image.getImageMatrix().invert(toPhoto);
        float[] point = {event.getX() - image.getPaddingLeft(), event.getY() - image.getPaddingTop()};
        toPhoto.mapPoints(point);
        // Resetting the last point on a new touch makes the first segment zero-length, so no line
        // joins it to the previous stroke.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        canvas.drawLine(lastX, lastY, point[0], point[1], eraser);
        lastX = point[0];
        lastY = point[1];
        // The bitmap changed in place, so the view must be redrawn to show it.
        image.invalidate();
        // Consuming the event makes the view keep receiving the move events of this gesture.
        return true;
    }

    private void save() {
        if (sticker == null) return;
        // The folder is named after the app name with "2" appended.
        File folder = new File(getExternalFilesDir(null), getString(R.string.app_name) + "2");
        folder.mkdirs();
        // The timestamp keeps each save from overwriting an earlier one.
        File file = new File(folder, "sticker_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, getString(R.string.eraser_saved), Toast.LENGTH_SHORT).show();
            // The screen closes only after a successful write; on failure it stays open so the
            // user can retry.
            finish();
        } catch (IOException e) {
            Toast.makeText(this, R.string.eraser_save_error, Toast.LENGTH_SHORT).show();
        }
    }
}
