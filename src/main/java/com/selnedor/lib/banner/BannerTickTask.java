/*
 * Runs one showBanner call on the handler's thread; the false result is ignored.
 */
package com.selnedor.lib.banner;

final class BannerTickTask
	implements Runnable
{

	final BannerRefreshTask task;

	BannerTickTask(BannerRefreshTask bannerrefreshtask)
	{
		task = bannerrefreshtask;
	}

	public final void run()
	{
		task.manager.showBanner();
	}
}
