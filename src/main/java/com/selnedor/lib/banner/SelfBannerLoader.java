/*
 * Runs on the thread started by the BannerAdManager constructor. It asynchronously requests
 * remoteBaseUrl plus bannerFolder plus the manager's path as a string and hands the result to
 * SelfBannerCallback; failures are only printed.
 */
package com.selnedor.lib.banner;

import com.selnedor.lib.ConfigKeys;
import com.selnedor.lib.Downloader;
import com.selnedor.lib.Logger;

final class SelfBannerLoader
	implements Runnable
{

	final BannerAdManager manager;

	SelfBannerLoader(BannerAdManager bannermanager)
	{
		manager = bannermanager;
	}

	public final void run()
	{
		try
		{
			Downloader downloader = new Downloader();
			String url = ConfigKeys.remoteBaseUrl + ConfigKeys.bannerFolder + manager.path;
			Logger.debug("Load Self Banner: path:" + url);
			downloader.downloadStringAsync(url, new SelfBannerCallback(manager));
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
