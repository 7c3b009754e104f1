/*
 * Handles the close button of the interstitial ad screen: it records the shown ad's package as
 * hidden in saved preferences, so later ad filtering skips it, then leaves the screen.
 */
package com.game.pikachu.onet.connect.ads;

import android.view.View;

import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Logger;

final class CloseAdsListener implements View.OnClickListener {
	final InterAdsActivity activity;

	CloseAdsListener(InterAdsActivity interAdsActivity) {
		this.activity = interAdsActivity;
	}

	public final void onClick(View v) {
		if (activity.hiddenApps == null) {
			activity.hiddenApps = "";
		}
		// Each stored entry has a leading comma, and a comma is appended before the search so the
		// last entry also matches whole: ",a.bc," does not contain ",a.b,".
		if (!(activity.hiddenApps + ",").contains("," + activity.currentAd.getPlayPackage() + ",")) {
			activity.hiddenApps = activity.hiddenApps + "," + activity.currentAd.getPlayPackage();
			activity.prefs.putString(ConfigKeys.noDownloadPopupKey, activity.hiddenApps);
		}

		Logger.debug("Ignore App: " + activity.currentAd.getPlayPackage());
		Logger.debug("Never show InterAds for app " + activity.hiddenApps);

		activity.onBackPressed();
	}
}
