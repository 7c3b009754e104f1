/*
 * Runnable that asks the game's ad helper to show the interstitial ad each time it runs, with no
 * condition.
 */
package com.game.pikachu.onet.connect.play;

final class ShowInterAdRunnable implements Runnable {

	ShowInterAdRunnable(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void run() {
		game.adHelper.showInterAd();
	}

	final PikachuGamePlay game;
}
