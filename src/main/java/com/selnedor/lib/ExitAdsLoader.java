/*
 * Background job that saves two remote files into app-private storage for the exit dialog and
 * records whether the first save succeeded.
 */
package com.selnedor.lib;

import android.content.Context;

import java.io.FileNotFoundException;

final class ExitAdsLoader implements Runnable {
    private final String adsUrl;
    private final String appUrl;

    ExitAdsLoader(String adsUrl, String appUrl) {
        this.adsUrl = adsUrl;
        this.appUrl = appUrl;
    }

    @Override
    public final void run() {
        try {
            // openFileOutput runs before the download starts, so the file is opened and truncated
            // first; MODE_PRIVATE replaces any copy from an earlier day.
            AdsManager.adsReady = Downloader.downloadToStream(adsUrl, AdsManager.appContext.openFileOutput(Downloader.popupAdsFileName, Context.MODE_PRIVATE));
            // This result is not stored, so adsReady reflects only the first file. If opening the
            // first file throws, this line is skipped.
            Downloader.downloadToStream(appUrl, AdsManager.appContext.openFileOutput(Downloader.appListFileName, Context.MODE_PRIVATE));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
