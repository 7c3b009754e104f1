package com.selnedor.lib.banner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.query.callback.ImageCallback;
import com.selnedor.lib.Logger;

/**
 * Records URLs whose images loaded with a positive height, so showBanner only picks preloaded
 * images.
 */
final class BannerFeedCallback extends ImageCallback
{

	final BannerAdManager manager;

	BannerFeedCallback(BannerAdManager bannerManager)
	{
		super();
		manager = bannerManager;
	}

	@Override
	public final void onImageLoaded(String url, ImageView imageview, Bitmap bitmap)
	{
		if(bitmap != null && bitmap.getHeight() > 0)
		{
			manager.shownImages.add(url);
			Logger.debug("Feed Ads oke for " + url);
		}
	}
}
