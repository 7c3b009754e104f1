package com.game.pikachu.onet.connect.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.query.callback.ImageCallback;
import com.selnedor.lib.Logger;

/**
 * Only logs a successful image load; failures are ignored.
 */
final class FeedImageListener extends ImageCallback {
	final InterAdsManager manager;

	FeedImageListener(InterAdsManager interAdsInstanceManager) {
		this.manager = interAdsInstanceManager;
	}

	@Override
	public final void onImageLoaded(String imageUri, ImageView view, Bitmap loadedImage) {
		// A null or zero height bitmap counts as a failed load.
		if (loadedImage != null && loadedImage.getHeight() > 0) {
			Logger.debug("Feed Ads oke for " + imageUri);
		}
	}
}
