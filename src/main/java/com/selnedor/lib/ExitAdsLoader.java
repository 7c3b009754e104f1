package com.selnedor.lib;

import java.io.FileNotFoundException;

/**
 * Writes the ads data first; adsReady reflects only that download, not the app list.
 */
final class ExitAdsLoader implements Runnable {
    private final String adsData;
    private final String exitData;

    ExitAdsLoader(String adsData, String exitData) {
        this.adsData = adsData;
        this.exitData = exitData;
    }

    @Override
    public final void run() {
        try {
            // Mode 0 opens the private file and overwrites any earlier content.
            AdsManager.adsReady = Downloader.downloadToStream(adsData, AdsManager.appContext.openFileOutput(Downloader.popupAdsFileName, 0));
            Downloader.downloadToStream(exitData, AdsManager.appContext.openFileOutput(Downloader.appListFileName, 0));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
