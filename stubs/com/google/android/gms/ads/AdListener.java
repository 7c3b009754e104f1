/* Stand-in for Google Mobile Ads' ad event listener: every event has an empty body for subclasses to fill. */
package com.google.android.gms.ads;

public abstract class AdListener
{
	/** The ad loaded. */
	public void a()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void b()
	{
	}

	public void c()
	{
	}
}
