/*
 * Receives each preload started by preloadImages and adds its URL to shownImages when a bitmap
 * with positive height came back. Failed loads are left out of the list that showBanner's search
 * accepts.
 */
package com.selnedor.lib.banner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.selnedor.lib.Logger;

final class BannerFeedCallback extends BitmapAjaxCallback
{

	final BannerAdManager manager;

	BannerFeedCallback(BannerAdManager bannerManager)
	{
		super();
		manager = bannerManager;
	}

	@Override
	protected final void callback(String url, ImageView imageview, Bitmap bitmap, AjaxStatus status)
	{
		if(bitmap != null && bitmap.getHeight() > 0)
		{
			manager.shownImages.add(url);
			Logger.debug("Feed Ads oke for " + url);
		}
	}
}
