/*
 * Static hub of the ad library: it holds the context, preferences, app list and flags that the
 * loaders, callbacks, dialogs and version checker read and write. startLoadingApps starts an
 * asynchronous task whose AppsLoadCallback fills apps and clears loadingApps. initExitAds counts
 * an app open and starts the config loader thread. It also starts an ExitAdsLoader thread that
 * sets adsReady, but only when the stored day differs from today. Whichever method first receives
 * a non-null context fixes appContext and prefs, so one of them must run before VersionChecker
 * fires.
 */
package com.selnedor.lib;

import android.content.Context;
import android.os.Handler;

import com.selnedor.lib.banner.AdsConfig;
import com.selnedor.lib.banner.AdsConfigLoader;
import com.selnedor.lib.model.AppItem;
import com.selnedor.lib.util.LoadAppsTask;
import com.selnedor.lib.util.TaskMessage;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class AdsManager {
    static Context appContext = null;

    public static boolean adsReady = false;
    static boolean loadingApps = true;
    static List apps = null;
    static String language = Locale.getDefault().getLanguage();
    static Prefs prefs = null;

    /**
     * Captured once when the class loads; get(DAY_OF_YEAR) reads that snapshot, so every daily
     * check in this process compares against the same day.
     */
    static Calendar calendar = Calendar.getInstance();

    static AppItem currentExitApp;

    /**
     * Returns null for both a missing and an empty list, so callers only need a null test.
     */
    public static List getApps() {
        if (apps == null || apps.size() <= 0) {
            return null;
        } else {
            return apps;
        }
    }

    private static LoadAppsTask loadTask;
    private static TaskMessage taskMessage;

    public static void startLoadingApps(Context context) {
        if (appContext == null) {
            appContext = context;
        }
        if (prefs == null) {
            prefs = new Prefs(context);
        }
        Logger.init(context);
        // A fresh message object is built on each call and handed to the new task below.
        taskMessage = new TaskMessage((byte) 0);
        // Any earlier task is told to stop before its replacement is created, so repeated calls do
        // not leave two loaders started from here.
        if (loadTask != null) {
            loadTask.cancel(false);
        }
        // Set before the new task starts; AppsLoadCallback clears it on both success and failure.
        loadingApps = true;
        Logger.debug("SSAService startLoadAppsTask()");
        loadTask = new LoadAppsTask(appContext, new AppsLoadCallback());
        loadTask.startTask(new TaskMessage[]{taskMessage});
        // Rebuilt on every call; fillApps clears the list first, so entries are not duplicated.
        PromoConfig.fillApps();
    }

    public static void scheduleVersionCheck(Handler handler, String url) {
        // The checker runs on the handler's thread 20 seconds later, not immediately.
        handler.postDelayed(new VersionChecker(handler, url), 20000L);
    }

    public static boolean initExitAds(Context context, String adsUrl, String appUrl) {
        if (appContext == null) {
            appContext = context;
        }
        if (prefs == null) {
            prefs = new Prefs(context);
        }
        countOpen(appContext);
        // AdsConfigLoader reads the static AdsConfig.appContext, so that field is assigned before
        // the thread starts.
        AdsConfig adsConfig = new AdsConfig();
        try {
            AdsConfig.appContext = appContext;
            adsConfig.prefs = new Prefs(AdsConfig.appContext);
            new Thread(new AdsConfigLoader(adsConfig)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Prefs.getInt returns 0 for a missing key and DAY_OF_YEAR runs from 1 to 366, so the
        // first run always downloads. The day is saved as soon as the thread starts, whatever the
        // download does, so a later call on the same day takes the else branch and returns true.
        if (prefs.getInt(ConfigKeys.lastUpdateExitKey) != calendar.get(Calendar.DAY_OF_YEAR)) {
            Logger.debug("start initExitAds");
            new Thread(new ExitAdsLoader(adsUrl, appUrl)).start();
            prefs.putInt(ConfigKeys.lastUpdateExitKey, calendar.get(Calendar.DAY_OF_YEAR));
        } else {
            adsReady = true;
        }
        // On the download branch this returns the flag's current value, because ExitAdsLoader sets
        // it only after its first download ends.
        return adsReady;
    }

    public static void countOpen(Context context) {
        if (appContext == null) {
            appContext = context;
        }
        if (prefs == null) {
            prefs = new Prefs(context);
        }
        // A missing key reads as 0, so the first open stores 1.
        prefs.putInt(ConfigKeys.openAppKey, prefs.getInt(ConfigKeys.openAppKey) + 1);
    }
}
