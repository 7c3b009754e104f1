/*
 * Posted by BannerImageCallback once a banner is placed; when the display time ends, it calls the
 * listener's onHide and clears displaying.
 */
package com.selnedor.lib.banner;

import com.selnedor.lib.Logger;

final class BannerExpireTask
	implements Runnable
{

	final BannerImageCallback callback;

	BannerExpireTask(BannerImageCallback bannerimagecallback)
	{
		callback = bannerimagecallback;
	}

	public final void run()
	{
		Logger.debug("displayed Banner expired and hide Banner, visible Adview");
		if(callback.manager.listener != null)
		{
			callback.manager.listener.onHide();
		}
		callback.manager.displaying = false;
	}
}
