/*
 * On each scheduler tick, posts BannerTickTask to the manager's handler so showBanner runs off the
 * Timer thread.
 */
package com.selnedor.lib.banner;

import java.util.TimerTask;

final class BannerRefreshTask extends TimerTask
{

	final BannerAdManager manager;

	BannerRefreshTask(BannerAdManager bannerManager)
	{
		super();
		manager = bannerManager;
	}

	public final void run()
	{
		manager.handler.post(new BannerTickTask(this));
	}
}
