/*
 * Receives the downloaded ad text. On a usable result it updates the shared cache, saves the text
 * and today's day of the year to preferences, and runs the manager's filtering. Saving the day is
 * what stops InterAdsManager from downloading again until the date changes.
 */
package com.game.pikachu.onet.connect.ads;

import com.selnedor.lib.Logger;
import com.selnedor.lib.StringCallback;

import java.util.Calendar;

public final class InterDataListener implements StringCallback {
	final InterAdsManager manager;

	public InterDataListener(InterAdsManager interAdsManager) {
		this.manager = interAdsManager;
	}

	public final void onResult(String loadedData) {
		Logger.debug("Inter:OnLoadIconAdsCompletedListener:" + loadedData);
		// A result of 10 characters or fewer leaves the old cache and the saved day unchanged, so
		// the next manager built today downloads again.
		if (loadedData.length() > 10) {
			InterAdsManager.cachedData = loadedData;
			manager.prefs.putString(manager.dataKey, InterAdsManager.cachedData);
			manager.prefs.putInt(manager.loadedDayKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
			manager.filterAds();
		} else {
			Logger.debug("InterAds---Download data null");
		}
	}
}
