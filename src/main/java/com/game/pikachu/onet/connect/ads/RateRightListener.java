package com.game.pikachu.onet.connect.ads;

import android.view.View;

import com.selnedor.lib.StoreLauncher;

/**
 * Identical to RateLeftListener; both rate buttons open this app's store page.
 */
final class RateRightListener implements View.OnClickListener {
	final PikachuFreeApp activity;

	RateRightListener(PikachuFreeApp pikachuFreeApp) {
		this.activity = pikachuFreeApp;
	}

	public final void onClick(View v) {
		StoreLauncher.openApp(activity.getApplicationContext(), activity.getPackageName());
	}
}
