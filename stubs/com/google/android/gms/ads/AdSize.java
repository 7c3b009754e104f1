/* Stand-in for Google Mobile Ads' banner size: only the smart banner constant is used. */
package com.google.android.gms.ads;

public final class AdSize
{
	/** Smart banner. */
	public static final AdSize g = new AdSize();

	private AdSize()
	{
	}
}
