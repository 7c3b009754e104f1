/*
 * Background job that saves the app-info file read by UpdateDialogTask into app-private storage.
 */
package com.selnedor.lib;

import android.content.Context;

import java.io.FileNotFoundException;

final class VersionWriter implements Runnable {
    private final String url;
    final VersionChecker owner;

    VersionWriter(VersionChecker owner, String url) {
        this.owner = owner;
        this.url = url;
    }


    @Override
    public final void run() {
        try {
            // The file is opened and truncated before the download begins; the download's result
            // is ignored. If opening fails, only a stack trace is printed.
            Downloader.downloadToStream(url, AdsManager.appContext.openFileOutput(Downloader.newAppVersionFileName, Context.MODE_PRIVATE));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
