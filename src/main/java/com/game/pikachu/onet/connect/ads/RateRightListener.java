/*
 * Click handler that opens the store page for this app's own package name, the same action as the
 * left rate button.
 */
package com.game.pikachu.onet.connect.ads;

import android.view.View;

import com.selnedor.lib.AppOpener;

final class RateRightListener implements View.OnClickListener {
	final PikachuFreeApp activity;

	RateRightListener(PikachuFreeApp pikachuFreeApp) {
		this.activity = pikachuFreeApp;
	}

	public final void onClick(View v) {
		AppOpener.openMarket(activity.getApplicationContext(), activity.getPackageName());
	}
}
