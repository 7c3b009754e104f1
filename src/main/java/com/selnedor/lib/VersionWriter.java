package com.selnedor.lib;

import java.io.FileNotFoundException;

/**
 * Overwrites the new-version file with the downloaded data.
 */
final class VersionWriter implements Runnable {
    private final String versionInfo;
    final VersionChecker owner;

    VersionWriter(VersionChecker owner, String versionInfo) {
        this.owner = owner;
        this.versionInfo = versionInfo;
    }


    @Override
    public final void run() {
        try {
            // An open failure is printed and the file is left unchanged.
            Downloader.downloadToStream(versionInfo, AdsManager.appContext.openFileOutput(Downloader.newAppVersionFileName, 0));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
