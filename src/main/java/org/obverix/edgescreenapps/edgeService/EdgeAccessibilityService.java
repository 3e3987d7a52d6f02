package org.obverix.edgescreenapps.edgeService;

import android.accessibilityservice.AccessibilityService;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.accessibility.AccessibilityEvent;

import java.io.OutputStream;

import org.obverix.edgescreenapps.Utility;

/**
 * The app's accessibility service: it runs back, recent apps, notifications and screenshots for
 * the edges, and tells the edge service which app is in front.
 */
public class EdgeAccessibilityService extends AccessibilityService {
    private static EdgeAccessibilityService instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && event.getPackageName() != null
                && NewServiceView.running != null) {
            NewServiceView.running.onAppInFront(event.getPackageName().toString());
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    /** Runs a global action; false while the service is off. */
    static boolean perform(int action) {
        return instance != null && instance.performGlobalAction(action);
    }

    /**
     * Takes a screenshot: the device takes it where more settings says so, and always before
     * Android 11; else it is saved as a JPEG of the chosen quality in the screenshot folder and then
     * shared or opened as more settings says.
     */
    static boolean screenshot(SharedPreferences shared) {
        if (instance == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || shared.getBoolean("take_screenshots_with_device", Utility.getDefaultTakeScreen())) {
            return instance.performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
        }
        EdgeAccessibilityService service = instance;
        service.takeScreenshot(Display.DEFAULT_DISPLAY, service.getMainExecutor(), new TakeScreenshotCallback() {
            @Override
            public void onSuccess(ScreenshotResult result) {
                Bitmap bitmap = Bitmap.wrapHardwareBuffer(result.getHardwareBuffer(), result.getColorSpace());
                String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                String folder = shared.getString("screenshotsFolder", root + Environment.DIRECTORY_DCIM + "/screenshots/");
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, folder.replace(root, ""));
                Uri uri = service.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = service.getContentResolver().openOutputStream(uri)) {
                    bitmap.copy(Bitmap.Config.ARGB_8888, false).compress(Bitmap.CompressFormat.JPEG, shared.getInt("screenshot_quality_app", 100), out);
                } catch (Exception e) {
                    return;
                }
                int after = shared.getInt("screenshot_action", 0);
                Intent intent = after == 1 ? Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri), null)
                        : new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/jpeg");
                if (after != 0) service.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }

            /** Without the screenshot capability (its attribute is newer than the build's aapt) the device takes it. */
            @Override
            public void onFailure(int errorCode) {
                service.performGlobalAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
            }
        });
        return true;
    }
}
