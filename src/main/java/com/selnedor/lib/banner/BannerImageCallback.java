/*
 * Finishes a banner started by showBanner. When the bitmap arrives for the current bannerImage, it
 * clears the container, adds the image, saves the time under lastShowKey and schedules
 * BannerExpireTask.
 */
package com.selnedor.lib.banner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.selnedor.lib.Logger;

final class BannerImageCallback extends BitmapAjaxCallback
{

	final BannerAdManager manager;

	BannerImageCallback(BannerAdManager bannerManager)
	{
		super();
		manager = bannerManager;
	}

	@Override
	protected final void callback(String url, ImageView imageview, Bitmap bitmap, AjaxStatus status)
	{
		Logger.debug("BitmapAjaxCallback for " + url);
		// A null bitmap leaves displaying true, so BannerDefaultHideTask will call onHide.
		if(bitmap == null)
		{
			Logger.debug("Bitmap null, visible adview");
			return;
		}
		// A later tick has made a newer banner view; its own load shows it.
		if(imageview != manager.bannerImage)
		{
			return;
		}
		Logger.debug("load Bitmap oke, adview GONE");
		manager.adContainer.removeAllViewsInLayout();
		imageview.setImageBitmap(bitmap);
		manager.prefs.putLong(manager.lastShowKey, System.currentTimeMillis());
		// Example: hideTimeout 20000 with a 25000 ms load shows the banner for 10000 ms, while a
		// 5000 ms load keeps the full 20000.
		long hideTimeout = manager.hideTimeout;
		long loadTime = System.currentTimeMillis() - manager.shownTime;
		// loading took longer than the display time: show the banner for half as long
		if(manager.hideTimeout < loadTime)
		{
			hideTimeout = manager.hideTimeout / 2;
			Logger.debug("Timeout, adview is visible, need invisible it");
		}

		if(manager.adContainer != null)
		{
			manager.adContainer.addView(manager.bannerImage, manager.layoutParams);
		}

		// Clearing displaying stops the pending BannerDefaultHideTask from calling onHide;
		// BannerExpireTask does that at the end instead.
		manager.displaying = false;
		manager.handler.postDelayed(new BannerExpireTask(this), hideTimeout);
	}
}
