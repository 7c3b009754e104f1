/*
 * Daily version check: it posts nothing and downloads nothing if the stored day already matches.
 * Otherwise it saves the day, downloads the app-info file in the background and schedules the
 * update prompt.
 */
package com.selnedor.lib;

import android.os.Handler;

import java.util.Calendar;

final class VersionChecker implements Runnable {
    private final Handler handler;
    private final String url;

    VersionChecker(Handler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public final void run() {
        // If both prefs and appContext are still null, the next line throws. scheduleVersionCheck
        // therefore has to follow a call that set one of them.
        if (AdsManager.prefs == null && AdsManager.appContext != null) {
            AdsManager.prefs = new Prefs(AdsManager.appContext);
        }
        if (AdsManager.prefs.getInt(ConfigKeys.lastNewVersionKey) != AdsManager.calendar.get(Calendar.DAY_OF_YEAR)) {
            Logger.debug("start checkNewVersion");
            // The day is saved before the download starts, so a failed download is not retried
            // until the day changes.
            AdsManager.prefs.putInt(ConfigKeys.lastNewVersionKey, AdsManager.calendar.get(Calendar.DAY_OF_YEAR));
            (new Thread(new VersionWriter(this, url))).start();
            try {
                // The prompt is posted on the same handler, so it runs on the handler's thread 20
                // seconds later.
                handler.postDelayed(new UpdateDialogTask(this), 20000L);
            } catch (Exception ignored) {
                ignored.toString();
            }
        }
    }
}
