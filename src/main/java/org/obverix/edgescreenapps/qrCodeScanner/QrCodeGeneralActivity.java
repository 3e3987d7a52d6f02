/*
 * Turns text typed into a field into a QR code bitmap, optionally in a picked color or with a
 * gallery image as logo, and shows it. It saves the code as a JPEG and shares it through
 * FileProvider, and launches QrCodeDialodActivity to scan. The fields textQr, colorDefault,
 * bitMapQr, cacheFile and isSave carry state between the button handlers. Every action that makes
 * a new code resets isSave, so the next save or share writes a fresh file instead of reusing an
 * older one. Creating, coloring and adding a logo are closed to free users, who get a pro-only
 * dialog instead.
 */
package org.obverix.edgescreenapps.qrCodeScanner;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Objects;

import org.obverix.edgescreenapps.R;
import org.obverix.edgescreenapps.Utility;
import org.obverix.edgescreenapps.android.UtilityDialog;
import org.obverix.edgescreenapps.base.BaseActivity;
import org.obverix.edgescreenapps.mergeImages.Util;

public class QrCodeGeneralActivity extends BaseActivity<Void, QrCodeGeneralPresenter> implements
        QrCodeGeneralPresenter.View, ColorPickerDialogListener {
    /**
     * The dialog id handed to the color picker and checked again in onColorSelected.
     */
    public static final int PREFERENCE_PICK_COLOR = 1;
    /**
     * The request code for the logo image pick, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PHOTO = 2;
    public static final int REQUEST_CODE_PRMISSION = 3;
    @BindView(R.id.enter_qr_code)
    EditText editText;
    @BindView(R.id.qr_image_view)
    ImageView qrImageView;
    @BindView(R.id.create_qr_text)
    TextView textCreateView;
    /**
     * The text the latest code was built from. pickLogoQr stores it before the picker opens, and
     * onActivityResult reads it back.
     */
    private String textQr;
    private int colorDefault = Color.BLACK;
    /**
     * Stays null until a code has been generated. saveQr and shareQr do nothing while it is null.
     */
    private Bitmap bitMapQr = null;
    private static final int MAX_INPUT_BITMAP_WIDTH = 720;
    private static final int MAX_INPUT_BITMAP_HEIGHT = 1280;
    /**
     * Set by saveImageQr to the JPEG written last. sentQrImage shares this file.
     */
    private File cacheFile = null;
    /**
     * True only after the current bitMapQr was written without an exception, so a repeat save or
     * share can reuse cacheFile.
     */
    private boolean isSave = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String origin = getString(R.string.create_qr_code);
        if(Utility.isFree(this)){
            origin += "(Pro only)";
            // This relies on textCreateView being bound by the time super.onCreate returns.
            textCreateView.setText(origin);
        }
        // Only grantResults[0], the CAMERA answer, is checked below.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_PRMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CODE_PRMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {

                Toast.makeText(this, "Permission denied to camera", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @OnClick(R.id.scan_code_general)
    public void scanCode(View view) {
        hideKeyboard(this);
        Intent intent = new Intent(this,QrCodeDialodActivity.class);
        // NEW_TASK together with MULTIPLE_TASK starts the scanner in a separate task each time.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.create_qr_code)
    public void createQr(View view) {
        // Any new code makes a previously saved file stale.
        isSave = false;
        hideKeyboard(this);
        if(Utility.isFree(this)){
            Utility.showProOnlyDialog(this);
        } else {
            try {
                textQr = editText.getText().toString();
                // Text made only of whitespace counts as empty, so no code is generated for it.
                if (!"".equals(textQr.trim()))
                    if ((bitMapQr = CuteR.ProductNormal(textQr, true, colorDefault)) != null) {
                        Toast.makeText(this, "QR code created successfully!", Toast.LENGTH_SHORT).show();
                        qrImageView.setImageBitmap(bitMapQr);
                    } else
                        Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
            } catch (WriterException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.pick_color_qr)
    public void pickColorQr(View view) {
        isSave = false;
        if (Utility.isFree(this)) {
            Utility.showProOnlyDialog(this);
        } else {
            textQr = editText.getText().toString();
            // The text is checked before the picker opens, because onColorSelected regenerates the
            // code from the field's text.
            if (!"".equals(textQr.trim()))
                onClickColorPickerDialog();
            else
                Toast.makeText(this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.pick_logo_qr)
    public void pickLogoQr(View view) {
        isSave = false;
        if (Utility.isFree(this)){
            Utility.showProOnlyDialog(this);
        } else {
            // The text is stored now so that onActivityResult builds the logo code from it once
            // the image returns.
            textQr = editText.getText().toString();
            if (!"".equals(textQr.trim())) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(photoPickerIntent, REQUEST_CODE_PHOTO);

            } else
                Toast.makeText(this, "Text information cannot be empty!", Toast.LENGTH_SHORT).show();
        }
    }
    @OnClick(R.id.save_qr_code)
    public void saveQr(View view) {
        if (bitMapQr != null) {
            // A code already saved is not written again. The toast just shows the existing path.
            if(!isSave){
                saveImageQr();
            } else {
                Toast.makeText(this, "Save success:" + cacheFile.getPath(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @OnClick(R.id.share_qr_code)
    public void shareQr(View view) {
        if (bitMapQr != null) {
            // The cacheFile of the current code is reused. Otherwise the image is saved first so
            // FileProvider has a file to point to.
            if(isSave) {
                sentQrImage();
            } else {
                saveImageQr();
                sentQrImage();
            }
        }
    }

    /**
     * Static so any activity can call it, not only this one.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The JPEG goes to cacheFile, whose path the toast shows and which share sends; on R and later
     * a copy also goes to the stream from Util.makeOutStreamCode.
     */
    @Override
    public void saveImageQr() {

        // A new temp file is made on every save, and cacheFile points at it from here on.
        cacheFile = Util.makeTempFileCode(this, ".jpg");
        // Set before writing and cleared again in the catch, so it ends true only when both
        // compress calls finished without throwing.
        isSave = true;
        OutputStream fileOutputStream = null;
        // On Android R and later a second stream from Util.makeOutStreamCode receives the same
        // JPEG. On older versions it stays null and is skipped.
        OutputStream pendingOutputStream = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ? Util.makeOutStreamCode(this, ".jpg") : null;
        try {
            fileOutputStream = new FileOutputStream(cacheFile);

            // Quality 100 gives the least lossy JPEG, which keeps the code's modules sharp.
            bitMapQr.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            if (pendingOutputStream != null) bitMapQr.compress(Bitmap.CompressFormat.JPEG, 100, pendingOutputStream);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Save image Error", Toast.LENGTH_SHORT).show();
            isSave = false;
        } finally {

            // Both streams are closed in finally, so a failed compress does not leave them open.
            Util.closeQuietely(fileOutputStream);
            Util.closeQuietely(pendingOutputStream);
        }
        if(isSave) {
            Toast.makeText(this, "Save success:" + cacheFile.getPath(), Toast.LENGTH_SHORT).show();
        }
        // The media scan broadcast is sent whether or not the write succeeded.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cacheFile)));
    }

    @Override
    public void sentQrImage() {
        Uri uri = FileProvider.getUriForFile(this, this.getString(R.string.file_provider_edge), cacheFile);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .setDataAndType(uri, "image/*");
            // Grants the receiving app temporary read access to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
        }
    }

    public void onClickColorPickerDialog() {
        // The current color is passed as the picker's starting value.
        UtilityDialog.INSTANCE.showColorDialog( PREFERENCE_PICK_COLOR, this, colorDefault);
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == PREFERENCE_PICK_COLOR) {
            // The chosen color stays in colorDefault, so later plain and logo codes also use it.
            colorDefault = color;
            createQrNormal();
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void createQrNormal() {
        try {
            textQr = editText.getText().toString();
            // Unlike createQr, empty text here does nothing and shows no toast.
            if (!"".equals(textQr.trim()))
                if ((bitMapQr = CuteR.ProductNormal(textQr, true, colorDefault)) != null) {
                    Toast.makeText(this, "QR code created successfully!", Toast.LENGTH_SHORT).show();
                    qrImageView.setImageBitmap(bitMapQr);
                } else
                    Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
        } catch (WriterException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public Bitmap getBitmapFromUri(Uri uri) {

        // Same loading and fitting as in the scanner activity. For example, a 2160x3840 photo
        // gives min(0.333, 0.333) = 0.333 and ends up 720x1280. It returns null on any failure.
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

                return CuteR.getResizedBitmap(bitmap, scale, scale);
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PHOTO) {


                final Uri uri = data.getData();
                // A null bitmap from a failed load is still passed to CuteR.ProductLogo.
                final Bitmap bitmap = getBitmapFromUri(uri);
                try {
                    // The code uses the text stored in pickLogoQr, the current colorDefault and
                    // the picked image as its logo.
                    if ((bitMapQr = CuteR.ProductLogo(bitmap, textQr, true, colorDefault)) != null) {
                        Toast.makeText(this, "QR code created successfully!", Toast.LENGTH_SHORT).show();
                        qrImageView.setImageBitmap(bitMapQr);
                    } else
                        Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
                } catch (WriterException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Could not generate code!", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    @Override
    public void clear() {

    }

    @Override
    public void getDataFromRetainFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_qr_code;
    }

    @Override
    protected void inject() {

    }

    @Override
    public void onDestroyBySystem() {

    }
}
