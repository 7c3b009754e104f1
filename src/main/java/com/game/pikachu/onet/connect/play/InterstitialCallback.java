package com.game.pikachu.onet.connect.play;

import com.google.android.gms.ads.AdListener;
import com.selnedor.lib.ConfigKeys;

/**
 * Callback for the interstitial shown by {@link InterstitialShowTask}.
 * 
 * In {@link #c()} the current time is stored in SharedPreferences under
 * {@link ConfigKeys#lastInterShowTimeKey}.
 */
final class InterstitialCallback extends AdListener{
	final InterstitialShowTask runnable;
	// Constructor for assigning the interstitial runnable
	 InterstitialCallback(InterstitialShowTask runnable){
		this.runnable = runnable;
	}
	@Override
	public final void b() {
		super.b();
	}
	@Override
	/**
	 * Stores the current time as the last interstitial show time.
	 */
	public final void c() {
		super.c();
		// The time is stored in the callback so that InterstitialShowTask measures its interval
		// from the actual show.
		runnable.gamePlay.prefs.putLong(ConfigKeys.lastInterShowTimeKey, System.currentTimeMillis());
	}
}
