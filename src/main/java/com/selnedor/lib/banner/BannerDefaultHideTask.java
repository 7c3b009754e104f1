/*
 * Runs hideTimeout after showBanner starts a load and calls onHide only while displaying is still
 * true, meaning the image was never placed.
 */
package com.selnedor.lib.banner;

import com.selnedor.lib.Logger;

final class BannerDefaultHideTask
	implements Runnable
{

	final BannerAdManager manager;

	BannerDefaultHideTask(BannerAdManager bannerManager)
	{
		manager = bannerManager;
	}

	public final void run()
	{
		if(!manager.displaying)
			return;
		Logger.debug("Default hide Banner, visible Adview");
		if(manager.listener != null)
		{
			manager.listener.onHide();
		}
	}
}
