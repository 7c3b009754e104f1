/* Stand-in for the image loader's callback behind com.query: told on the main thread when a picture has loaded (bitmap null on failure). */
package com.query.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageCallback
{
	public abstract void onImageLoaded(String url, ImageView view, Bitmap bitmap);
}
