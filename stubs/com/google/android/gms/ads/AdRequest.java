/* Stand-in for Google Mobile Ads' ad request: carries nothing, as there is no ad server. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class AdRequest
{
	private AdRequest()
	{
	}

	/** With no ad server every load fails: reports 3 (no fill) later on the main thread to whichever listener is set by then. */
	void reportNoFill(Supplier<AdListener> listener)
	{
		new Handler(Looper.getMainLooper()).post(() -> {
			if(listener.get() != null)
			{
				listener.get().onAdFailedToLoad(3);
			}
		});
	}

	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
