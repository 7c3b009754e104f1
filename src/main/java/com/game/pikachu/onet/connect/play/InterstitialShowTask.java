package com.game.pikachu.onet.connect.play;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.google.android.gms.ads.AdRequest;
import com.selnedor.lib.ConfigKeys;

/**
 * InterstitialShowTask
 * 
 * Shows the AdMob interstitial when the play count and the time since the
 * last interstitial allow it, then loads the next one.
 */
final class InterstitialShowTask implements Runnable{
	
	final PikachuGamePlay gamePlay;
	InterstitialShowTask(PikachuGamePlay gamePlay){
		this.gamePlay = gamePlay;
	}
	@Override
	public final void run() {
		// Both conditions must hold: more than MIN_PLAYS_FOR_INTERSTITIAL plays, and more than
		// INTERSTITIAL_INTERVAL_MS since the last stored show; a missing time reads as 0, so the
		// first show passes.
		if(PikachuGamePlay.playCount>GameConfig.MIN_PLAYS_FOR_INTERSTITIAL &&
				(System.currentTimeMillis() - gamePlay.prefs.getLong(ConfigKeys.lastInterShowTimeKey))>GameConfig.INTERSTITIAL_INTERVAL_MS )
		{			
				
				if(com.google.android.gms.common.d.a(gamePlay.context) == 0){						
					// The ad is shown only once loaded; the next one is requested straight away.
					if(PikachuGamePlay.interstitialAd != null && PikachuGamePlay.interstitialAd.a()){
						PikachuGamePlay.interstitialAd.b(); 
						PikachuGamePlay.interstitialAd.loadAd(new AdRequest.Builder().build());
						// The listener is attached after show, so it records the show time through
						// its callback.
						PikachuGamePlay.interstitialAd.setAdListener(new InterstitialCallback(this));							
					}
				}
			}
		
	}
	
	
}
