package com.game.pikachu.onet.connect.play;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.selnedor.lib.banner.BannerListener;

/**
 * BannerHideListener
 * 
 * Banner callback that loads the ads again with the configured ad unit ids.
 */
final class BannerHideListener implements BannerListener{
	/**
	 * Every hide of the banner loads the ads again into this game's adsLayout, so loading repeats
	 * on every hide.
	 */
	final PikachuGamePlay gamePlay;
	BannerHideListener(PikachuGamePlay gamePlay){
		this.gamePlay = gamePlay;
	}
	// Load ads again
	@Override
	public final void onHide() {
		// The final argument 1 is passed through unchanged to loadAds.
		gamePlay.loadAds(GameConfig.BANNER_AD_UNIT_ID, GameConfig.INTERSTITIAL_AD_UNIT_ID, gamePlay.adsLayout, 1);
	}

}
