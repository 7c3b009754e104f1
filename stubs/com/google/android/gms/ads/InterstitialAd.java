/* Stand-in for Google Mobile Ads' interstitial: with no ad server it never loads, and every load reports "no fill" to the listener. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	/**
	 * This is ignored in this stub; the real InterstitialAd throws IllegalStateException on loadAd
	 * if no unit id was set.
	 */
	public void setAdUnitId(String id)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	/** Reports failure (3, no fill) later on the main thread to whichever listener is set by then. */
	public void loadAd(AdRequest request)
	{
		request.reportNoFill(() -> listener);
	}

	/** Whether an ad is loaded: never. */
	public boolean a()
	{
		return false;
	}

	/** Shows the loaded ad: nothing to show. */
	public void b()
	{
	}
}
