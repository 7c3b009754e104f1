/*
 * Shows an update prompt built from the app-info file that VersionWriter saves. VersionChecker
 * posts it 20 seconds after starting the download.
 */
package com.selnedor.lib;

import android.app.AlertDialog;

import com.selnedor.resources.StringIds;

final class UpdateDialogTask implements Runnable {
    final VersionChecker owner;

    UpdateDialogTask(VersionChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        String ver;
        try {
            // The download runs on another thread, and the only wait is the fixed 20-second delay;
            // a read failure here is caught and no prompt appears.
            AdsManager.currentExitApp = AppXmlParser.readAppFromFile(AdsManager.appContext, Downloader.newAppVersionFileName);
            // A null parse result shows nothing.
            if (AdsManager.currentExitApp != null) {
                // Picks desVi for a Vietnamese locale and des for any other.
                if (AdsManager.language.equalsIgnoreCase("vi")) {
                    ver = AdsManager.currentExitApp.desVi;
                } else {
                    ver = AdsManager.currentExitApp.des;
                }
                AlertDialog.Builder b = new AlertDialog.Builder(AdsManager.appContext);
                b.setTitle(StringIds.str_update);
                b.setMessage(ver);
                b.setPositiveButton(StringIds.btn_update, new UpdateClickListener(this));
                b.setNegativeButton(StringIds.btn_late, new CancelClickListener(this));
                b.show();
            }
        } catch (Exception ignored) {
            ignored.toString();
        }
    }
}
