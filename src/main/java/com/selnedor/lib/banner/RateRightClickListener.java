/*
 * Opens the store page for the hosting app's own package through the application context, exactly
 * as the left button's listener does.
 */
package com.selnedor.lib.banner;

import android.view.View;

import com.selnedor.lib.AppOpener;

final class RateRightClickListener
	implements View.OnClickListener
{

	final AdsActivity activity;

	RateRightClickListener(AdsActivity adsactivity)
	{
		activity = adsactivity;
	}

	public final void onClick(View view)
	{
		AppOpener.openMarket(activity.getApplicationContext(), activity.getPackageName());
	}
}
