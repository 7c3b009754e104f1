/*
 * Handles the confirm button of the interstitial ad screen: it records the ad's package as hidden
 * in saved preferences and leaves the screen, like the close button, then opens the store page for
 * that package, or the more-apps page when there is no current ad.
 */
package com.game.pikachu.onet.connect.ads;

import android.view.View;

import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Logger;
import com.selnedor.lib.AppOpener;

final class ConfirmAdsListener implements View.OnClickListener {
	final InterAdsActivity activity;

	ConfirmAdsListener(InterAdsActivity interAdsActivity) {
		this.activity = interAdsActivity;
	}

	public final void onClick(View v) {
		if (activity.hiddenApps == null) {
			activity.hiddenApps = "";
		}
		if (!(activity.hiddenApps + ",").contains("," + activity.currentAd.getPlayPackage() + ",")) {
			activity.hiddenApps = activity.hiddenApps + "," + activity.currentAd.getPlayPackage();
			activity.prefs.putString(ConfigKeys.noDownloadPopupKey, activity.hiddenApps);
		}

		Logger.debug("Ignore App: " + activity.currentAd.getPlayPackage());
		Logger.debug("Never show InterAds for app " + activity.hiddenApps);

		// The screen is left before the store is opened, so the store page comes up over whatever
		// screen was under the ad.
		activity.onBackPressed();
		// Any exception from opening the store is only printed, so a failed launch does not crash
		// the click handler.
		try {
			if (activity.currentAd != null) {
				AppOpener.openMarket(activity.getApplicationContext(), activity.currentAd.getPlayPackage());
			} else {
				AppOpener.openMoreApps(activity.getApplicationContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
