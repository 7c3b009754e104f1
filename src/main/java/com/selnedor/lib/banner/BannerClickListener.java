/*
 * Opens the store page of the banner's current ad, using its name as the package, or
 * AppOpener.openMoreApps when none has been picked; exceptions are printed and not rethrown.
 */
package com.selnedor.lib.banner;

import android.view.View;

import com.selnedor.lib.AppOpener;

final class BannerClickListener
	implements View.OnClickListener
{

	final BannerAdManager manager;

	BannerClickListener(BannerAdManager bannerManager)
	{
		manager = bannerManager;
	}

	public final void onClick(View view)
	{
		try
		{
			if(manager.currentAd != null)
			{
				AppOpener.openMarket(manager.context, manager.currentAd.name);
			} else
			{
				AppOpener.openMoreApps(manager.context);
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}
}
