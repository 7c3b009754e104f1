/*
 * Click handler that opens the store page for this app's own package name, taken from the hosting
 * activity.
 */
package com.game.pikachu.onet.connect.ads;

import android.view.View;

import com.selnedor.lib.AppOpener;

final class RateLeftListener implements View.OnClickListener {
	final PikachuFreeApp activity;

	RateLeftListener(PikachuFreeApp pikachuFreeApp) {
		this.activity = pikachuFreeApp;
	}

	public final void onClick(View v) {
		AppOpener.openMarket(activity.getApplicationContext(), activity.getPackageName());
	}
}
