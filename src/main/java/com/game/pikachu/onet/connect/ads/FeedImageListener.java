/*
 * Callback for the ad images that InterAdsManager requests in advance; it only logs the image URL
 * when a bitmap with positive height arrived, and failed loads pass without output.
 */
package com.game.pikachu.onet.connect.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.selnedor.lib.Logger;

final class FeedImageListener extends BitmapAjaxCallback {
	final InterAdsManager manager;

	FeedImageListener(InterAdsManager interAdsInstanceManager) {
		this.manager = interAdsInstanceManager;
	}

	@Override
	protected final void callback(String imageUri, ImageView view, Bitmap loadedImage, AjaxStatus status) {
		if (loadedImage != null && loadedImage.getHeight() > 0) {
			Logger.debug("Feed Ads oke for " + imageUri);
		}
	}
}
