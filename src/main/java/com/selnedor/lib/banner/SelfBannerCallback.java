/*
 * Receives the downloaded banner XML. A result longer than 10 characters goes into cachedData and
 * is saved with today's day of year, so the constructor reuses it today; prepareAds then parses
 * it. Shorter results are only logged.
 */
package com.selnedor.lib.banner;

import com.selnedor.lib.Logger;
import com.selnedor.lib.StringCallback;

import java.util.Calendar;

public final class SelfBannerCallback
	implements StringCallback
{

	final BannerAdManager manager;

	public SelfBannerCallback(BannerAdManager bannermanager)
	{
		manager = bannermanager;
	}

	@Override
	public final void onResult(String result)
	{
		Logger.debug("Load Self Banner Inter:OnLoadIconAdsCompletedListener:" + result);
		if(result.length() > 10)
		{
			BannerAdManager.cachedData = result;
			manager.prefs.putString(manager.dataKey, BannerAdManager.cachedData);
			manager.prefs.putInt(manager.loadDayKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
			manager.prepareAds();
			return;
		} else
		{
			Logger.debug("Banner---load data null");
			return;
		}
	}
}
