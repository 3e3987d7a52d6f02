/*
 * Gathers static helpers used across the app: action codes and their labels, the Realm seeding run
 * at start-up, icon and bitmap drawing, backup zipping, and dialogs and intents. createDefaultData
 * and addActionItems build Item and Collection rows from the ACTIONS table and the launcher's app
 * list, and getLetterIcon with getCroppedBitmap draws the icons stored with them. Methods that
 * take a Realm differ in who opens the transaction: saveIconBitmap writes inside the caller's,
 * while getActionItemFromResult, generateActionExpansionItems and createAndSaveFolderThumbnail
 * open their own. The backup helpers feed zip and unzip with paths from getSharedPreferenceFile
 * and the backup file helpers.
 */
package org.obverix.edgescreenapps;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import io.realm.Realm;

import org.obverix.edgescreenapps.edgeService.NewServiceView;
import org.obverix.edgescreenapps.model.Collection;
import org.obverix.edgescreenapps.model.Edge;
import org.obverix.edgescreenapps.model.Item;
import org.obverix.edgescreenapps.model.Slot;

/**
 * The app's shared helpers.
 */
public class Utility {
    /**
     * Action codes are stored on items by setAction and built into action item ids, so changing a
     * value makes a different item; ACTION_HOME's item id is action_0.
     */
    public static final int ACTION_HOME = 0;
    public static final int ACTION_BACK = 1;
    public static final int ACTION_RECENT = 2;
    public static final int ACTION_NOTIFICATIONS = 3;
    public static final int ACTION_VOLUME = 4;
    public static final int ACTION_CONTACT = 5;
    public static final int ACTION_REMOVE_EDGE = 6;
    public static final int ACTION_SEARCH_SHORTCUTS = 7;
    public static final int ACTION_SCREENSHOT = 8;
    public static final int ACTION_RECORD = 9;
    public static final int ACTION_QR_SCAN = 10;
    public static final int ACTION_ACTIVATE_EDGE = 30;
    public static final int ACTION_NONE = 31;

    /** The action list: each action and its label; the first eight are those the expansion edge's gestures offer. */
    private static final int[][] ACTIONS = {
            {ACTION_ACTIVATE_EDGE, R.string.setting_shortcut_activate_edge},
            {ACTION_HOME, R.string.setting_shortcut_home},
            {ACTION_RECENT, R.string.setting_shortcut_recent},
            {ACTION_VOLUME, R.string.setting_shortcut_volume},
            {ACTION_CONTACT, R.string.setting_shortcut_contact},
            {ACTION_SEARCH_SHORTCUTS, R.string.setting_shortcut_search_shortcuts},
            {ACTION_REMOVE_EDGE, R.string.setting_shortcut_remove_edge},
            {ACTION_NONE, R.string.setting_shortcut_none},
            {ACTION_BACK, R.string.setting_shortcut_back},
            {ACTION_NOTIFICATIONS, R.string.setting_shortcut_notifications},
            {ACTION_SCREENSHOT, R.string.setting_shortcut_screenshot},
            {ACTION_RECORD, R.string.setting_shortcut_record},
            {ACTION_QR_SCAN, R.string.setting_shortcut_qr_scan},
    };
    /**
     * addActionItems takes this many rows from the top of ACTIONS, so reordering ACTIONS changes
     * which actions the gestures offer.
     */
    private static final int GESTURE_ACTIONS = 8;

    /** The id of the collection of this type that the app makes on its first start. */
    public static String getIdCollectionDefault(String collectionType) {
        // For example, recent_ gives recent_default; createCollection uses this for the
        // collections made on the first start.
        return collectionType + "default";
    }

    /**
     * For example, name Grid and number 3 give Grid 3; createCollection always passes 1.
     */
    public static String createCollectionLabel(String name, long number) {
        return name + " " + number;
    }

    /** The collection with this id; where it is gone, the first one left of its type (an id begins with its type). */
    public static Collection getCollection(Realm realm, String collectionId) {
        Collection collection = realm.where(Collection.class).equalTo("collectionId", collectionId).findFirst();
        // A found collection, or a null id, stops here, so the fallback below never runs on null.
        if (collection != null || collectionId == null) return collection;
        // The type is the id up to and including its first underscore: circleFavorite_abc gives
        // circleFavorite_, which is matched against the collections' type field.
        return realm.where(Collection.class).equalTo("type", collectionId.substring(0, collectionId.indexOf('_') + 1)).findFirst();
    }

    /** A plain icon, as a link's is drawn: the label's first letter on a circle of a colour of its own, as a PNG. */
    public static byte[] getLetterIcon(Context context, String label) {
        // The view is never attached, so it is measured and laid out by hand at 200 px to give
        // draw a size to paint into.
        TextView letter = new TextView(context);
        // Only the first character is used, upper-cased; a null or empty label leaves the circle
        // without a letter.
        letter.setText(label == null || label.isEmpty() ? "" : label.substring(0, 1).toUpperCase());
        // 110 px text on a 200 px square; COMPLEX_UNIT_PX keeps the size independent of screen
        // density.
        letter.setTextSize(TypedValue.COMPLEX_UNIT_PX, 110);
        letter.setGravity(Gravity.CENTER);
        letter.setTypeface(letter.getTypeface(), Typeface.BOLD);
        letter.setTextColor(Color.BLACK);
        letter.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        letter.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The hue is the label's hash with the sign bit cleared, modulo 360, so the same label
        // always gets the same colour: A hashes to 65, giving hue 65, and Ab hashes to 2113,
        // giving hue 313. A null label is hashed as the text null.
        canvas.drawColor(Color.HSVToColor(new float[]{(String.valueOf(label).hashCode() & 0x7fffffff) % 360, 0.45f, 0.95f}));
        letter.draw(canvas);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Cropping to a circle leaves the corners transparent, which PNG keeps; the quality value
        // 100 is ignored for PNG.
        getCroppedBitmap(bitmap).compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /** The action whose label this is; an unknown label is no action. */
    public static int getActionFromLabel(Context context, String label) {
        // Each label is resolved in the current locale, so a label saved under another language
        // matches no row and gives ACTION_NONE; the first matching row wins.
        for (int[] action : ACTIONS) {
            if (context.getString(action[1]).equals(label)) return action[0];
        }
        return ACTION_NONE;
    }

    /**
     * Makes what the app starts with: on the first start the default collections and the three
     * edges; each time, the action items and an item for each launchable app not yet listed.
     */
    public static void createDefaultData(Context context) {
        // Opens the default Realm itself and closes it once the transaction ends.
        // executeTransaction runs the block on this thread and commits it, or cancels it if the
        // block throws.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // Having no collection at all marks the first start. Once any collection exists,
            // collections and edges are never recreated here, even if some were deleted.
            if (r.where(Collection.class).findFirst() == null) {
                // Slot counts per collection: recent 6, quick action 4, circle 8, grid 12.
                Collection recent = createCollection(r, "recent_", context.getString(R.string.recent_apps), 6);
                Collection quickAction = createCollection(r, "quickAction_", context.getString(R.string.main_outer_ring_setting), 4);
                Collection circle = createCollection(r, "circleFavorite_", context.getString(R.string.circle_favorites), 8);
                Collection grid = createCollection(r, "gridFavorite_", context.getString(R.string.grid_favorites), 12);
                // Makes edge1, edge2 and edge3, each listing the four collections in the same
                // order.
                for (int number = 1; number <= 3; number++) {
                    Edge edge = new Edge();
                    edge.setEdgeId("edge" + number);
                    edge.resetTriggerZone();
                    edge.getCollections().add(recent);
                    edge.getCollections().add(quickAction);
                    edge.getCollections().add(circle);
                    edge.getCollections().add(grid);
                    r.copyToRealm(edge);
                }
            }
            // Runs on every start: each ACTIONS row becomes an action_ item and existing ids are
            // skipped, so a row added to ACTIONS gets its item on the next start.
            addActionItems(r, context, "action_", ACTIONS.length);
            PackageManager packageManager = context.getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
                // The id joins package and activity, as in app_com.example/com.example.Main, so
                // two launcher activities of one package become two items.
                String itemId = "app_" + info.activityInfo.packageName + "/" + info.activityInfo.name;
                // Items already listed are kept as they are, so their saved labels are not
                // refreshed; only apps not yet listed are added.
                if (r.where(Item.class).equalTo("itemId", itemId).findFirst() != null) continue;
                Item item = new Item();
                item.setItemId(itemId);
                item.setType("app_");
                item.setLabel(String.valueOf(info.loadLabel(packageManager)));
                item.setPackageName(info.activityInfo.packageName);
                item.setActivityName(info.activityInfo.name);
                r.copyToRealm(item);
            }
        });
        realm.close();
    }

    /**
     * Builds an unmanaged collection and its slots, then copies the collection with its slots into
     * Realm and returns the managed copy that the edges link to.
     */
    private static Collection createCollection(Realm realm, String type, String name, int slots) {
        Collection collection = new Collection();
        collection.setCollectionId(getIdCollectionDefault(type));
        collection.setType(type);
        collection.setLabel(createCollectionLabel(name, 1L));
        for (int index = 0; index < slots; index++) {
            Slot slot = new Slot();
            // Slot ids extend the collection id with the index: recent_default_0 to
            // recent_default_5 for the six recent slots.
            slot.setSlotId(collection.getCollectionId() + "_" + index);
            // Only the recent collection's slots take its own type; all other slots start as
            // null_.
            slot.setType(type.equals("recent_") ? "recent_" : "null_");
            collection.getSlots().add(slot);
        }
        return realm.copyToRealm(collection);
    }

    /**
     * Item ids are the type plus the action code, as in action_30 for the first row. copyToRealm
     * needs an open transaction, which both callers provide.
     */
    private static void addActionItems(Realm realm, Context context, String type, int count) {
        for (int index = 0; index < count; index++) {
            String itemId = type + ACTIONS[index][0];
            // An existing id is left alone, so repeated runs never duplicate or relabel an item.
            if (realm.where(Item.class).equalTo("itemId", itemId).findFirst() != null) continue;
            Item item = new Item();
            item.setItemId(itemId);
            item.setType(type);
            item.setAction(ACTIONS[index][0]);
            item.setLabel(context.getString(ACTIONS[index][1]));
            // The icon is the letter icon of the label in the current language, drawn once and
            // stored.
            item.setIconBitmap(getLetterIcon(context, item.getLabel()));
            realm.copyToRealm(item);
        }
    }

    /** The actions that the expansion edge's gestures may run, as "action_expansion_" items. */
    public static void generateActionExpansionItems(Realm realm, WeakReference<Context> contextWeakReference) {
        // The weak reference may already be cleared, in which case nothing is written.
        Context context = contextWeakReference.get();
        if (context == null) return;
        // Opens its own transaction, so the caller must not already be in one.
        realm.executeTransaction(r -> addActionItems(r, context, "action_expansion_", GESTURE_ACTIONS));
    }

    /**
     * True until the purchase is recorded: the billing code alone writes "realmsm".
     */
    public static boolean isFree(Context context) {
        // The preference is read on each call, so a purchase written to the preferences takes
        // effect at once wherever this is asked.
        return !context.getSharedPreferences("org.obverix.edgescreenapps.shared", Context.MODE_PRIVATE)
                .getBoolean("realmsm", false);
    }

    /**
     * Starts the app again from its launcher screen in a new task, then ends this process.
     */
    public static void rebootApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // CLEAR_TASK together with NEW_TASK removes this app's existing activities, so the
        // launcher screen is the only one left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The start request has already gone to the system before this process is killed. The app
        // then starts in a new process, so MyApplication.onCreate runs its DI and Realm setup
        // again.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * This app's page in the store app, or in the browser where no store app is installed.
     */
    public static void openJournalItPlayStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            // When no app handles market links, startActivity throws ActivityNotFoundException,
            // and that exception selects the web page below.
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
        // Any type other than 3 returns without showing a dialog.
        if (type != 3) return;
        // Cancel has no listener, so it only closes the dialog. This AppCompat AlertDialog needs a
        // context with an AppCompat theme, such as an activity.
        new AlertDialog.Builder(context)
                .setMessage(R.string.accessibility_notice)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** The drawable drawn on a bitmap of its own size (1 px where it has none). */
    public static Bitmap convertDrawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size, such as a plain colour, report -1, which max raises to
        // 1, giving a 1 x 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into an empty rectangle.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The "shortcut_" item, kept in realm, for the shortcut that resolveInfo's activity returned in
     * data; null when data holds no shortcut intent.
     */
    public static Item getActionItemFromResult(ResolveInfo resolveInfo, PackageManager packageManager, Realm realm, Intent data) {
        // A missing data intent, or a result without EXTRA_SHORTCUT_INTENT, yields null before
        // anything is written.
        Intent shortcut = data == null ? null : data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        if (shortcut == null) return null;
        // toUri(0) turns the shortcut intent into a string that serves both as the item id suffix
        // and as the stored intent, so the same shortcut picked twice maps to one item.
        String uri = shortcut.toUri(0);
        Item kept = realm.where(Item.class).equalTo("itemId", "shortcut_" + uri).findFirst();
        // An existing item is returned unchanged; its name and icon are not updated from this
        // result.
        if (kept != null) return kept;
        String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
        Bitmap icon = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        // Without a bitmap icon in the result, the icon of resolveInfo's activity is used.
        if (icon == null) icon = convertDrawableToBitmap(resolveInfo.loadIcon(packageManager));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        icon.compress(Bitmap.CompressFormat.PNG, 100, stream);
        Item item = new Item();
        item.setItemId("shortcut_" + uri);
        item.setType("shortcut_");
        // Without EXTRA_SHORTCUT_NAME, the activity's label becomes the name.
        item.setLabel(name != null ? name : String.valueOf(resolveInfo.loadLabel(packageManager)));
        item.setPackageName(resolveInfo.activityInfo.packageName);
        item.setIntent(uri);
        item.setIconBitmap(stream.toByteArray());
        // Opens a transaction of its own, so this must not be called while realm is already in
        // one; the managed copy is returned.
        realm.beginTransaction();
        kept = realm.copyToRealm(item);
        realm.commitTransaction();
        return kept;
    }

    /** Greys out the title of a row that only pro users can use. */
    public static void textColorDisabledIfFree(TextView textView) {
        // Sets the whole view's alpha, not its text colour: 0.4 for free users and 1 otherwise, so
        // the same call also restores a view once the purchase is recorded.
        textView.setAlpha(isFree(textView.getContext()) ? 0.4f : 1f);
    }

    /** Screenshots are taken through the system from Android 9 on. */
    public static boolean getDefaultTakeScreen() {
        // True from SDK 28 up, false below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static MaterialDialog showProgressDialog(Context context, int title, int content) {
        // progress(true, 0) gives an indeterminate spinner. With cancelable false, neither back
        // nor an outside touch closes it, so the caller must dismiss the returned dialog.
        return new MaterialDialog.Builder(context).title(title).content(content)
                .progress(true, 0).cancelable(false).show();
    }

    public static void showSimpleDialog(Context context, int content) {
        // A single OK button that only closes the dialog; content is a string resource id.
        new MaterialDialog.Builder(context).content(content)
                .positiveText(R.string.app_tab_fragment_ok_button).show();
    }

    public static void showTitleDialog(Context context, String title) {
        // The same dialog, with a plain string as the title and no body.
        new MaterialDialog.Builder(context).title(title)
                .positiveText(R.string.app_tab_fragment_ok_button).show();
    }

    /** Copies all of input to output and closes both. */
    public static void writeToStream(InputStream input, OutputStream output) throws IOException {
        // Copies 8 KB at a time; a read result of -1 ends the copy.
        try {
            byte[] buffer = new byte[8192];
            for (int read; (read = input.read(buffer)) != -1; ) output.write(buffer, 0, read);
        } finally {
            if (input != null) input.close();
            if (output != null) output.close();
        }
    }

    /** Zips the files, each under its own name, into zipFile, and the same bytes into extraOut if given. */
    public static void zip(String[] files, File zipFile, OutputStream extraOut) throws IOException {
        // The archive is built in memory so the same bytes can go to two places; memory use grows
        // with the total size of the files.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream at the end of this block writes the archive's central
        // directory. That must happen before the bytes are read below, or the copies would not be
        // readable as a zip.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String path : files) {
                File file = new File(path);
                // Entries are named by file name only, so the folders in the paths are not kept;
                // unzip sorts the files back by extension.
                zip.putNextEntry(new ZipEntry(file.getName()));
                // The wrapper passes whole buffers through, where FilterOutputStream alone would
                // write byte by byte. It also ignores close, so writeToStream closes only the file
                // input and the zip stays open for the next entry.
                writeToStream(new FileInputStream(file), new FilterOutputStream(zip) {
                    @Override
                    public void write(byte[] b, int off, int len) throws IOException {
                        out.write(b, off, len);
                    }

                    @Override
                    public void close() {
                    }
                });
                zip.closeEntry();
            }
        }
        // The file output is created here, replacing any earlier file, and writeToStream closes
        // it.
        writeToStream(new ByteArrayInputStream(bytes.toByteArray()), new FileOutputStream(zipFile));
        // extraOut is closed once written, so the caller must not write to it afterwards.
        if (extraOut != null) writeToStream(new ByteArrayInputStream(bytes.toByteArray()), extraOut);
    }

    /** Puts a backup's preferences files into sharedPrefsDir and its other files into filesDir. */
    public static void unzip(String zipPath, String filesDir, String sharedPrefsDir) throws IOException {
        // Closing the ZipInputStream at the end also closes the file stream it wraps.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String name = new File(entry.getName()).getName();
                // The extension alone decides: every .xml entry goes to sharedPrefsDir and
                // everything else to filesDir, replacing files of the same name.
                File target = new File(name.endsWith(".xml") ? sharedPrefsDir : filesDir, name);
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                // Reading from the zip stream stops at the end of the current entry, so each file
                // gets only its own bytes.
                for (int read; (read = zip.read(buffer)) != -1; ) out.write(buffer, 0, read);
                out.close();
            }
        }
    }

    public static String getSharedPreferenceFile(Context context) throws IOException {
        // This is the file Android writes for the preferences named
        // org.obverix.edgescreenapps.shared; it exists only once something has been saved to them.
        File file = new File(context.getApplicationInfo().dataDir, "shared_prefs/org.obverix.edgescreenapps.shared.xml");
        // Throws here rather than returning a path that zip would fail on later.
        if (!file.exists()) throw new FileNotFoundException(file.getPath());
        return file.getPath();
    }

    public static File createDownloadBackupZipFile(SharedPreferences shared) {
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The folder saved under backup_to_folder, else the public Downloads folder; mkdirs
        // creates it when missing, and its result is not checked.
        File folder = new File(shared.getString("backup_to_folder", downloads));
        folder.mkdirs();
        // The name is always the same, so a new backup written here replaces the previous one.
        return new File(folder, "backup.edge_screen");
    }

    /** From Android 10 on, a stream to the backup in the shared Downloads; before, none. */
    public static OutputStream createBackupOutStream(Context context) {
        // Returns null below Android 10, since MediaStore.Downloads exists only from that version
        // on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "backup.edge_screen");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/zip");
        // Each call inserts a new Downloads entry; insert returns null when the provider refuses
        // it.
        Uri uri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        try {
            // A null uri and an entry that cannot be opened both give null, so the caller must
            // check before writing.
            return uri == null ? null : context.getContentResolver().openOutputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    public static File createTempBackupZipFile(Context context) {
        // The system may clear the cache folder, so this file suits only short-lived copies.
        return new File(context.getCacheDir(), "backup.edge_screen");
    }

    public static CharSequence getLabelFromPackageName(String packageName, PackageManager packageManager) {
        try {
            // A package that is not installed falls back to the package name itself as the label.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** Stops the edge service and starts it again where the overlay permission is granted, so that it reads the settings anew. */
    public static void restartService(Context context) {
        Intent intent = new Intent(context, NewServiceView.class);
        // Stopping first makes the next start create the service anew, rather than only deliver a
        // new start command to the running one.
        context.stopService(intent);
        // Before Android 6 there is no runtime overlay check, so the service starts
        // unconditionally there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) context.startService(intent);
    }

    public static void showProOnlyDialog(Context context) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.pro_only_title)
                .setMessage(R.string.pro_only_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }


    /** The bitmap cut to the circle inside it. */
    public static Bitmap getCroppedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The radius is half the shorter side, centred: a 200 x 100 bitmap keeps a circle of
        // radius 50 around (100, 50).
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was painted; everything outside
        // it stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /** The bitmap with its corners rounded by cornerRadius pixels and a border of borderWidth pixels in color. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color, int cornerRadius, int borderWidth, Context context) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rounded rectangle is drawn first as the mask; SRC_IN then keeps the bitmap only
        // inside it.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(color);
        // A stroke is centred on its path, so the rectangle shrinks by half the border width to
        // keep the whole border inside: borderWidth 4 insets each side by 2.
        rect.inset(borderWidth / 2f, borderWidth / 2f);
        // Drawn with a separate paint after the mask, so the border lies over the edge of the
        // image.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, border);
        return output;
    }

    /**
     * Within a transaction: the bitmap becomes the icon of the item (state 2 and 3 its other
     * stages), or, without an item, of the folder slot.
     */
    public static void saveIconBitmap(Realm realm, Bitmap bitmap, String itemId, String slotId, int state) {
        // The bitmap is compressed to PNG before the lookups. No transaction is opened here, so
        // the caller must already be in one.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // An item id takes precedence over a slot id; when both are null, nothing is saved.
        if (itemId != null) {
            Item item = realm.where(Item.class).equalTo("itemId", itemId).findFirst();
            // An unknown item id returns without saving anything.
            if (item == null) return;
            if (state == 2) item.setIconBitmap2(stream.toByteArray());
            else if (state == 3) item.setIconBitmap3(stream.toByteArray());
            else {
                // A shortcut's first icon is stored once, before its first replacement, so later
                // replacements never overwrite that original.
                if ("shortcut_".equals(item.getType()) && item.getOriginalIconBitmap() == null) {
                    item.setOriginalIconBitmap(item.getIconBitmap());
                }
                item.setIconBitmap(stream.toByteArray());
            }
        } else if (slotId != null) {
            // An unknown slot id returns without saving anything; a found slot is also marked as
            // using an icon the user set.
            Slot slot = realm.where(Slot.class).equalTo("slotId", slotId).findFirst();
            if (slot == null) return;
            slot.setIconBitmap(stream.toByteArray());
            slot.setUseIconSetByUser(true);
        }
    }

    /** The folder's icon: the icons of its first four items, two by two. */
    public static void createAndSaveFolderThumbnail(final Slot slot, Realm realm, Context context, IconPackManager.IconPack iconPack) {
        // Each of the four icons gets a 96 px cell in a 192 x 192 bitmap.
        int cell = 96;
        Bitmap thumbnail = Bitmap.createBitmap(cell * 2, cell * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbnail);
        // Only the first four items are drawn; with fewer items, the remaining cells stay
        // transparent.
        for (int i = 0; i < Math.min(4, slot.getItems().size()); i++) {
            Item item = slot.getItems().get(i);
            Drawable icon = null;
            // A stored icon is used first, then the app's icon by package; an item with neither,
            // or whose package is not installed, leaves its cell empty.
            if (item.getIconBitmap() != null) {
                icon = new BitmapDrawable(context.getResources(), BitmapFactory.decodeByteArray(item.getIconBitmap(), 0, item.getIconBitmap().length));
            } else if (item.getPackageName() != null) {
                try {
                    icon = context.getPackageManager().getApplicationIcon(item.getPackageName());
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            if (icon == null) continue;
            // i % 2 picks the column and i / 2 the row: item 2 gets (0, 96, 96, 192) and item 3
            // gets (96, 96, 192, 192).
            icon.setBounds(i % 2 * cell, i / 2 * cell, i % 2 * cell + cell, i / 2 * cell + cell);
            icon.draw(canvas);
        }
        final ByteArrayOutputStream stream = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // The PNG is written in a transaction of its own, so this must not be called inside one.
        realm.executeTransaction(r -> slot.setIconBitmap(stream.toByteArray()));
    }
}
