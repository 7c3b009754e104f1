/*
 * Shows the interstitial ad only when the int stored under ConfigKeys.openAppKey is above 1. A
 * missing value reads as 0, so a value of 0 or 1 skips the ad and 2 shows it.
 */
package com.game.pikachu.onet.connect.play;

import com.selnedor.lib.ConfigKeys;

final class InterAdCheckRunnable implements Runnable {
	final DelayedCheckRunnable check;
	
	InterAdCheckRunnable(final DelayedCheckRunnable check) {
		super();
		
		this.check = check;
	}
	
	@Override
	public void run() {
		if (check.picachu.settingsStore.getInt(ConfigKeys.openAppKey,
				0) > 1) {
			check.picachu.adHelper.showInterAd();
		}
	}
}
