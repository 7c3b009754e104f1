package com.game.pikachu.onet.connect.play;

import com.game.pikachu.onet.connect.core.GameConfig;
import com.selnedor.lib.AdsManager;

/**
 * PreloadTask
 * 
 * Preloads the popup and data XML configuration in a background thread.
 */
final class PreloadTask implements Runnable{
	final MainPicachu activity;
	PreloadTask(MainPicachu activity){ 
		this.activity = activity;
	}
	
	
	/**
	 * Runs on a background thread and reads the activity context only.
	 */
	@Override
	public final void run() {
		// Fetch popup config and preload remote recommended apps

		AdsManager.initExitAds(activity.context, GameConfig.POPUP_XML_PATH, GameConfig.DATA_XML_PATH);
		AdsManager.startLoadingApps(activity.context);
		
		
	}
}
