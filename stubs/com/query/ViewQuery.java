/* Stand-in for the image loader behind com.query: fetches a picture off the main thread, decodes it near a target width and hands it to an ImageView or a callback on the main thread. */
package com.query;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.query.callback.ImageCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewQuery
{
	private static final int TIMEOUT_MS = 5000;

	// Daemon threads, so pending fetches never keep the process alive.
	private static final ExecutorService POOL = Executors.newFixedThreadPool(2, r -> {
		Thread t = new Thread(r, "ViewQuery");
		t.setDaemon(true);
		return t;
	});

	private ImageView target;

	public ViewQuery(Context context)
	{
	}

	public ViewQuery(View view)
	{
	}

	/** Picks the ImageView the next image call targets; any other view clears the target. */
	public ViewQuery id(View view)
	{
		target = view instanceof ImageView ? (ImageView)view : null;
		return this;
	}

	/** Loads the url into the target; on any failure the view is left as it is. The cache flag and fallback are ignored. */
	public ViewQuery image(String url, boolean memCache, int targetWidth, int fallbackId)
	{
		final ImageView view = target;
		if(view == null || url == null || url.length() == 0)
		{
			return this;
		}
		POOL.execute(() -> {
			final Bitmap bitmap = load(url, targetWidth);
			if(bitmap != null)
			{
				new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
			}
		});
		return this;
	}

	/** Loads the url at full size and gives the result (null on failure) to the callback, which sets it if it wants. */
	public ViewQuery image(String url, ImageCallback callback)
	{
		final ImageView view = target;
		POOL.execute(() -> {
			final Bitmap bitmap = load(url, 0);
			new Handler(Looper.getMainLooper()).post(() -> callback.onImageLoaded(url, view, bitmap));
		});
		return this;
	}

	private static Bitmap load(String url, int targetWidth)
	{
		if(url == null || url.length() == 0)
		{
			return null;
		}
		try
		{
			byte[] data = fetch(url);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			if(opts.outWidth <= 0 || opts.outHeight <= 0)
			{
				return null;
			}
			int sample = 1;
			if(targetWidth > 0)
			{
				// Largest power of two that keeps the decoded width at least targetWidth.
				while(opts.outWidth / (sample * 2) >= targetWidth)
				{
					sample *= 2;
				}
			}
			opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch(Exception | OutOfMemoryError e)
		{
			return null;
		}
	}

	private static byte[] fetch(String url) throws Exception
	{
		URLConnection conn = new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		try(InputStream in = conn.getInputStream())
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while((n = in.read(buf)) != -1)
			{
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally
		{
			if(conn instanceof HttpURLConnection)
			{
				((HttpURLConnection)conn).disconnect();
			}
		}
	}
}
