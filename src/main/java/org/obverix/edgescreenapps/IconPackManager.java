/*
 * Lists the icon packs installed on the device by asking the package manager which activities
 * answer either launcher theme action. getAvailableIconPacks runs both queries on each call and
 * returns a fresh map keyed by package name. Each IconPack value holds that package and its
 * activity's label. The context passed in is kept only to reach the package manager.
 */
package org.obverix.edgescreenapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

/**
 * Finds the installed icon packs: the apps that answer the launcher theme intents.
 */
public class IconPackManager {
    private static final String[] THEME_ACTIONS = {"org.adw.launcher.THEMES", "com.gau.go.launcherex.theme"};

    private final Context context;

    public IconPackManager(Context context) {
        this.context = context;
    }

    public HashMap<String, IconPack> getAvailableIconPacks() {
        HashMap<String, IconPack> iconPacks = new HashMap<>();
        PackageManager packageManager = context.getPackageManager();
        for (String action : THEME_ACTIONS) {
            List<ResolveInfo> themes = packageManager.queryIntentActivities(new Intent(action), PackageManager.GET_META_DATA);
            for (ResolveInfo info : themes) {
                String packageName = info.activityInfo.packageName;
                // Keyed by package, so a pack that answers both actions, or has several matching
                // activities, appears once, with the label of the later match.
                iconPacks.put(packageName, new IconPack(packageName, String.valueOf(info.loadLabel(packageManager))));
            }
        }
        return iconPacks;
    }

    public static class IconPack {
        public final String packageName;
        public final String name;

        public IconPack(String packageName, String name) {
            this.packageName = packageName;
            this.name = name;
        }
    }
}
