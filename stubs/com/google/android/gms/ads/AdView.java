/* Stand-in for Google Mobile Ads' banner view: an empty view; with no ad server every load reports "no fill" to the listener. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
	}

	/**
	 * The size is ignored in this stub; the real AdView keeps it and throws IllegalStateException
	 * on loadAd without a size and unit id.
	 */
	public void setAdSize(AdSize size)
	{
	}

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

	public void destroy()
	{
	}
}
