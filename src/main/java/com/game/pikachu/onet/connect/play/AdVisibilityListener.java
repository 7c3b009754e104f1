package com.game.pikachu.onet.connect.play;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/**
 * AdVisibilityListener
 * 
 * Shows/hides the banner ad layout based on ad events.
 */

final class AdVisibilityListener extends AdListener{
	
	private final RelativeLayout adLayout;
	final PikachuGamePlay gamePlay;
	AdVisibilityListener(PikachuGamePlay gamePlay,RelativeLayout adLayout){
		
		this.gamePlay = gamePlay;
		this.adLayout = adLayout;
	}
	// Make ad layout visible
	@Override
	public final void a() {
		super.a();
		adLayout.setVisibility(View.VISIBLE);
	}
	// Hide ad layout on error
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		adLayout.setVisibility(View.GONE);
	}

}
