/*
 * Opens the store page for the hosting app's own package, using the application context rather
 * than the activity.
 */
package com.selnedor.lib.banner;

import android.view.View;

import com.selnedor.lib.AppOpener;

final class RateLeftClickListener
	implements View.OnClickListener
{

	final AdsActivity activity;

	RateLeftClickListener(AdsActivity adsactivity)
	{
		activity = adsactivity;
	}

	public final void onClick(View view)
	{
		AppOpener.openMarket(activity.getApplicationContext(), activity.getPackageName());
	}
}
