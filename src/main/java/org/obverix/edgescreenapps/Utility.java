package org.obverix.edgescreenapps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's shared helpers.
 */
public class Utility {

    /**
     * True until the purchase is recorded: the billing code alone writes "realmsm".
     */
    public static boolean isFree(Context context) {
        return !context.getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
                .getBoolean("realmsm", false);
    }

    /**
     * Starts the app again from its launcher screen in a new task, then ends this process.
     */
    public static void rebootApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * This app's page in the store app, or in the browser where no store app is installed.
     */
    public static void openJournalItPlayStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * A notice before a system settings screen; type 3 is the accessibility settings.
     */
    public static void startNotiDialog(final Context context, int type) {
        if (type != 3) return;
        new AlertDialog.Builder(context)
                .setMessage(R.string.accessibility_notice)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
