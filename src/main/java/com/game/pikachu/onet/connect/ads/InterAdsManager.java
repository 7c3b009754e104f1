/*
 * Chooses and shows interstitial ads for other apps. The constructor downloads the ad list once
 * per calendar day on a background thread through InterDownloadTask and InterDataListener, or on
 * other launches reuses the copy saved in preferences. Both paths end in filterAds, which drops
 * hidden and installed apps and requests every remaining ad image. showInterAd then opens
 * InterAdsActivity for the first remaining ad, so it has nothing to show until filtering has
 * finished.
 */
package com.game.pikachu.onet.connect.ads;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.selnedor.lib.AppXmlParser;
import com.selnedor.lib.AdsManager;
import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Logger;
import com.selnedor.lib.Prefs;
import com.selnedor.lib.model.AppDetails;
import com.selnedor.lib.util.AppInfo;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class InterAdsManager {

	/**
	 * Preference key holding the day of the year of the last successful download;
	 * InterDataListener writes it.
	 */
	String loadedDayKey = "key_load_inter";
	/**
	 * Preference key holding the raw ad text from the last download.
	 */
	String dataKey = "key_inter_data";
    /**
     * Static and shared by every instance; InterDataListener replaces it with each new download
     * before calling filterAds.
     */
    public static String cachedData = "";
	Prefs prefs;
	Context context;
	String fileName;
	List adList;

	AppDetails selectedAd;

	public InterAdsManager(Context _context, String _fileName) {
		try {

			Logger.debug("Init Inter");
			this.context = _context;
			this.fileName = _fileName;
			prefs = new Prefs(context);
			int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
			int lastLoadedDay = prefs.getInt(loadedDayKey);
			// A stored day that differs from today, including the 0 or default value read when
			// nothing has been saved yet, starts a new download.
			if (today != lastLoadedDay) {
				Thread downloadThread = new Thread(new InterDownloadTask(this));
				downloadThread.start();
			} else {

				// Same day: the saved text is parsed directly, with no network request.
				cachedData = prefs.getString(dataKey, "");
				Logger.debug("Downloaded Inter Ads: " + cachedData);
				filterAds();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void filterAds() {
		try {
			// Text of 10 characters or fewer is treated as having no ads, and adList keeps its
			// previous value.
			if (cachedData != null && cachedData.length() > 10) {
				adList = AppXmlParser.parseAppList(cachedData);
				List installedApps = AdsManager.getApps();
				// The hidden list is read fresh here, so entries saved by the ad screen's buttons
				// count on the next filtering.
				String hiddenApps = prefs.getString(ConfigKeys.noDownloadPopupKey, "");
				if (adList != null && adList.size() > 0) {

					for (int i = 0; i < adList.size(); i++) {
						if ((hiddenApps + ",").contains("," + ((AppDetails) adList.get(i)).getPlayPackage() + ",")) {
							Logger.debug("InterAds---Filter:remove displayed app:" + ((AppDetails) adList.get(i)).getPlayPackage());
							adList.remove(i);
							// Stepping back after a removal re-checks the element that shifted
							// into slot i: with [A,B,C] and A hidden, i goes to -1 and then 0,
							// which now holds B.
							i--;
						}
					}
				}
				// Once every ad has been hidden, the hidden list is cleared and the full list is
				// parsed again. For example, with ads a and b both hidden, the list returns to a
				// and b and hiding starts over.
				if (adList == null || adList.size() == 0) {
					prefs.putString(ConfigKeys.noDownloadPopupKey, "");
					adList = AppXmlParser.parseAppList(cachedData);
				}

				if (adList != null && adList.size() > 0 && installedApps != null && installedApps.size() > 0) {
					for (int i = 0; i < installedApps.size(); i++) {
						for (int j = 0; j < adList.size(); j++) {
							// Installed apps are removed by case-insensitive package match, except
							// this app's own package, which stays in the list even though it is
							// always installed.
							if (((AppDetails) adList.get(j)).getPlayPackage().equalsIgnoreCase(((AppInfo) installedApps.get(i)).packageName) && !((AppDetails) adList.get(j)).getPlayPackage().equalsIgnoreCase(context.getApplicationInfo().packageName)) {
								adList.remove(j);
								j--;
							}
						}
					}
				}
				showFeedAds();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showFeedAds() {
		try {
			if (adList != null && adList.size() > 0) {
				AQuery img_loader = new AQuery(context);
				Iterator i = adList.iterator();
				while (i.hasNext()) {
					AppDetails currentAd = (AppDetails) i.next();
					ImageView imageView = new ImageView(context);
					// Each ad image is requested into an ImageView that is never attached to a
					// layout; FeedImageListener only logs the result.
					img_loader.id(imageView).image(currentAd.getImageUrl(), false, false, 0, 0, new FeedImageListener(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void showInterAd() {
		try {
			if (adList != null && adList.size() > 0) {
				prefs.putLong(ConfigKeys.lastInterShowTimeKey, System.currentTimeMillis());
				// Always takes the first remaining ad, so the same ad repeats until it is hidden
				// or filtered out.
				selectedAd = (AppDetails) adList.get(0);
				Intent intent = new Intent(context, InterAdsActivity.class);
				// Needed because the stored context may not be an Activity, and starting an
				// activity from such a context requires a new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("PACKAGE", selectedAd.getPlayPackage());
				intent.putExtra("IMAGE", selectedAd.getImageUrl());
				intent.putExtra("TYPE", selectedAd.getType());
				intent.putExtra("DEVELOPER", selectedAd.getDeveloper());
				context.startActivity(intent);
			} else {
				Logger.debug("InterAds---List ads empty after filter");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
