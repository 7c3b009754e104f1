/*
 * Handles a tap on the ad image itself, with the same steps as the confirm button: it saves the
 * ad's package as hidden, leaves the screen, and then opens that package's store page.
 */
package com.game.pikachu.onet.connect.ads;

import android.view.View;

import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Logger;
import com.selnedor.lib.AppOpener;

final class ImageAdsListener implements View.OnClickListener {
	final InterAdsActivity activity;

	ImageAdsListener(InterAdsActivity interAdsActivity) {
		this.activity = interAdsActivity;
	}

	public final void onClick(View v) {
		if (activity.hiddenApps == null) {
			activity.hiddenApps = "";
		}
		// The comma-wrapped search matches whole package names only, so a package already in the
		// list is not appended or saved a second time.
		if (!(activity.hiddenApps + ",").contains("," + activity.currentAd.getPlayPackage() + ",")) {
			activity.hiddenApps = activity.hiddenApps + "," + activity.currentAd.getPlayPackage();
			activity.prefs.putString(ConfigKeys.noDownloadPopupKey, activity.hiddenApps);
		}

		Logger.debug("Ignore App: " + activity.currentAd.getPlayPackage());
		Logger.debug("Never show InterAds for app " + activity.hiddenApps);

		activity.onBackPressed();
		// Store launch failures are caught and printed, leaving the screen already closed and the
		// hidden list already saved.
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
