/*
 * Scans QR codes with the camera inside a dialog-styled activity, or decodes an image picked from
 * the gallery, and shows each decoded text in a result popup. onCreate builds an AlertDialog that
 * holds the scanner view and finishes the activity when that dialog is dismissed. onResume and
 * onPause start and stop the camera around the visible period. A camera hit arrives in
 * handleResult, and a gallery pick goes through onActivityResult, parsePhoto, getBitmapFromUri and
 * startDecode. Both paths end in showResultScan, which plays the shared beep and vibration and
 * resumes the camera preview after the user acts or cancels.
 */
package org.obverix.edgescreenapps.qrCodeScanner;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.zxing.Result;

import java.io.IOException;
import java.util.Objects;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.async.AsyncTask;

public class QrCodeDialodActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the request made in
     * onCreate.
     */
    public static final int REQUEST_CODE_PRMISSION = 1;
    /**
     * Matched in onActivityResult so that only the gallery pick started by the scan-image button
     * gets decoded.
     */
    public static final int REQUEST_CODE_PHOTO = 5;
    /**
     * The width and height limits are used together in getBitmapFromUri, which shrinks a picked
     * photo until it fits inside 720 by 1280.
     */
    private static final int MAX_INPUT_BITMAP_WIDTH = 720;
    private static final int MAX_INPUT_BITMAP_HEIGHT = 1280;
    private ZXingScannerView mScannerView;
    private ImageView flashLight;
    private ImageView closeQr;
    private ImageView scanImage;

    private MediaPlayer mediaPlayer;
    private ViewGroup contentFrame;
    /**
     * Mirrors the torch state set on mScannerView, so each tap of flashLight flips it.
     */
    private boolean flashState = false;

    /**
     * Passed to MediaPlayer.setVolume for both channels, as a fraction of full volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    Intent i;
    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        // Rewinding on completion means the next mediaPlayer.start() in vibrateAndPlayBeep plays
        // the beep from its beginning again.
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scanner UI lives in this dialog's layout, not in the activity's own content view.
        AlertDialog.Builder builderDialog = new AlertDialog.Builder(this, R.style.DialogTheme);
        builderDialog.setView(R.layout.activity_main_qr_code);
        builderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing the dialog by any route also finishes the activity, so no empty window
                // is left behind.
                finish();
            }
        });
        AlertDialog dialog = builderDialog.create();
        // The dialog must be shown before its window attributes are changed and before
        // findViewById can reach the inflated layout.
        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(Objects.requireNonNull(window).getAttributes());
        // Stretches the dialog to full screen width, while its height follows its content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Only the first entry, CAMERA, is checked in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PRMISSION);
        // The views are looked up on the dialog, because the layout was inflated into it and not
        // into the activity.
        flashLight = dialog.findViewById(R.id.lightButton);
        scanImage = dialog.findViewById(R.id.scan_image);
        closeQr = dialog.findViewById(R.id.closeQrButton);
        contentFrame = dialog.findViewById(R.id.content_frame);
        mScannerView = new ZXingScannerView(this);   // Programmatically initialize the scanner view
        mScannerView.setAutoFocus(true);
        mScannerView.setAspectTolerance(0.5f);
        // The scanner view is placed in the content_frame container, so the camera preview shows
        // inside the dialog.
        Objects.requireNonNull(contentFrame).addView(mScannerView);
        flashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On turning the torch on, the background becomes ic_flash_off, and on turning it
                // off it becomes ic_flash_on, kept in step with flashState.
                if (!flashState) {
                    v.setBackgroundResource(R.drawable.ic_flash_off);
                    Toast.makeText(getApplicationContext(), "Flashlight turned on", Toast.LENGTH_SHORT).show();
                    mScannerView.setFlash(true);
                    flashState = true;
                } else {
                    v.setBackgroundResource(R.drawable.ic_flash_on);
                    Toast.makeText(getApplicationContext(), "Flashlight turned off", Toast.LENGTH_SHORT).show();
                    mScannerView.setFlash(false);
                    flashState = false;

                }
            }
        });
        scanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The chosen image comes back in onActivityResult under REQUEST_CODE_PHOTO.
                startActivityForResult(photoPickerIntent, REQUEST_CODE_PHOTO);

            }
        });
        closeQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Its dismiss listener finishes the activity.
                dialog.dismiss();
            }
        });
        // Prepared here so the first scan can beep. The repeat call in onResume does nothing while
        // mediaPlayer already exists.
        initBeepSound();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so the first decoded frame has a
        // receiver.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
        // Rebuilds the player only if it is null, for example after preparing it failed with an
        // IOException.
        initBeepSound();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera whenever the activity leaves the foreground. onResume starts it again.
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Releases the native player. Setting the field to null keeps vibrateAndPlayBeep from
            // starting a released player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CODE_PRMISSION) {
            // Only grantResults[0], the camera answer, is looked at, and the toast appears only
            // when it is missing or denied.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {

                Toast.makeText(this, "Permission denied to camera", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void handleResult(Result rawResult) {

        // Called by the scanner view with a decoded frame. Each exit of showResultScan's dialog
        // calls resumeCameraPreview to hand the camera back for the next scan.
        showResultScan(rawResult);

    }

    /**
     * Used by both the live camera path and the gallery decode path. The three buttons each
     * dismiss the dialog and resume the preview themselves, because dismiss() does not fire the
     * cancel listener, which covers back press and outside taps only.
     */
    private void showResultScan(@NonNull Result rawResult) {
        vibrateAndPlayBeep();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_dialog_qr);
        // Transparent decor lets the custom_dialog_qr layout draw its own shape without the
        // default window background.
        Objects.requireNonNull(dialog.getWindow()).getDecorView().setBackgroundResource(android.R.color.transparent);

        TextView someText = dialog.findViewById(R.id.someText);
        someText.setText(rawResult.getText());
        ImageView imageOfDialog = dialog.findViewById(R.id.imgOfDialog);
        imageOfDialog.setImageResource(R.drawable.ic_done_gr);

        ImageButton searchButton = dialog.findViewById(R.id.searchButton);
        ImageButton copyButton = dialog.findViewById(R.id.copyButton);
        ImageButton shareButton = dialog.findViewById(R.id.shareButton);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Patterns.WEB_URL.matcher(rawResult.getText()).matches() ? rawResult.getText() : "http://www.google.com/#q=" + rawResult.getText();
                // A bare host name such as example.org gets http://, as a browser takes only an
                // address with its scheme.
                if (!url.matches("(?i)[a-z]+://.*")) {
                    url = "http://" + url;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                dialog.dismiss();
                mScannerView.resumeCameraPreview(QrCodeDialodActivity.this);

            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip has an empty label, and only the decoded text is copied.
                ClipData clip = ClipData.newPlainText("", rawResult.getText());
                Objects.requireNonNull(cmb).setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                mScannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, rawResult.getText());
                // A chooser lets the user pick the target app each time, rather than using a
                // default.
                startActivity(Intent.createChooser(shareIntent, "Share "));
                dialog.dismiss();
                mScannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Covers dismissal by back press or outside tap, since the dialog is cancelable.
                mScannerView.resumeCameraPreview(QrCodeDialodActivity.this);
            }
        });
        dialog.show();
    }

    private void vibrateAndPlayBeep() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (v != null) {
            // The vibration and the beep are independent: either is skipped if its service or
            // player is missing.
            v.vibrate(VIBRATE_DURATION);
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

    }


    private void initBeepSound() {
        if (mediaPlayer == null) {
            // Makes the hardware volume keys adjust the music stream, which is the stream the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource is read through its descriptor with offset and length, because it
            // sits inside the APK rather than in a standalone file.
            AssetFileDescriptor file = getResources().openRawResourceFd( R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // Synchronous prepare, so the player is ready before any scan result can call
                // start().
                mediaPlayer.prepare();
            } catch (IOException e) {
                // A failed setup leaves no player, so scans still vibrate but play no sound.
                mediaPlayer = null;
            }
        }

    }

    private void parsePhoto(@NonNull Intent data) {
        final Uri uri = data.getData();
        // getBitmapFromUri returns null if loading fails, and that null is still passed on to
        // startDecode.
        final Bitmap bitmap = getBitmapFromUri(uri);
        startDecode(bitmap);
    }

    public Bitmap getBitmapFromUri(Uri uri) {

        // The photo is loaded and then shrunk if needed. The smaller of the two scale ratios is
        // used so both sides fit. For example, 1440x2560 gives 720/1440 = 0.5 and 1280/2560 = 0.5,
        // so scale 0.5. A 1080x1080 image gives min(0.667, 1.185) = 0.667, so about 720x720. A
        // 500x500 image gives a scale of 1.44, so it is returned as is, never enlarged.
        getContentResolver().notifyChange(uri, null);
        ContentResolver cr = getContentResolver();
        Bitmap bitmap;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(cr, uri);

            final int oriBitmapWidth = bitmap.getWidth();
            final int oriBitmapHeight = bitmap.getHeight();

            final float widthScale = MAX_INPUT_BITMAP_WIDTH / (float) oriBitmapWidth;
            final float heightScale = MAX_INPUT_BITMAP_HEIGHT / (float) oriBitmapHeight;

            float scale = Math.min(widthScale, heightScale);
            if (scale < 1.0f) {

                // The same factor is passed for both axes.
                return CuteR.getResizedBitmap(bitmap, scale, scale);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void startDecode(Bitmap bitmap) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void aVoid) {
                // Decoding runs off the main thread, since a full-size image can take noticeable
                // time.
                return CuteR.decodeQRImage(bitmap);

            }

            @Override
            protected void onBackgroundError(Exception e) {

            }

            @Override
            protected void onPostExecute(Result retType) {
                super.onPostExecute(retType);
                // A missing result and one whose text is only whitespace are both treated as
                // unreadable.
                if (retType == null || retType.getText().trim().isEmpty()) {
                    Toast.makeText(QrCodeDialodActivity.this, "Unable to read the Code",
                            Toast.LENGTH_LONG).show();
                } else {
                    // Back on the main thread, a gallery decode reuses the same popup as a camera
                    // scan.
                    showResultScan(retType);
                }
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns RESULT_CANCELED or no data and is ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                parsePhoto(data);
            }
        }
    }
}
