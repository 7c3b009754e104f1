/*
 * Turns installed-package data from PackageManager into AppInfo records and tests whether a
 * package is a system app; LoadAppsTask calls both for each installed package.
 */
package com.selnedor.lib.util;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;

public final class AppInfoHelper {

    public static String trunkPath = "/trunk";
    private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

    public static AppInfo toAppInfo(PackageManager pm, PackageInfo pkgInfo) {
        AppInfo app = new AppInfo();
        ApplicationInfo appInfo = pkgInfo.applicationInfo;
        // If the package has no launcher activity this is null and activityLabel stays unset,
        // while appName and packageName are still filled in.
        Intent launcherIntent = pm.getLaunchIntentForPackage(pkgInfo.packageName);

        if (launcherIntent != null) {
            ComponentName component = launcherIntent.getComponent();
            try {
                ActivityInfo activity = pm.getActivityInfo(component, 0);
                if (activity != null) {
                    app.activityLabel = activity.loadLabel(pm).toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing activity is only printed, and the app is still returned without an
                // activity label.
                e.printStackTrace();
            }
        }

        CharSequence label = pm.getApplicationLabel(appInfo);
        app.appName = label.toString();
        app.packageName = pkgInfo.packageName;

        return app;
    }

    public static boolean isSystemApp(PackageInfo pkgInfo) {
        // FLAG_SYSTEM is bit 0 of flags, so the mask leaves 1 for system apps and 0 otherwise.
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
    }
}
