package com.game.pikachu.onet.connect.play;

final class UpdateBoardRunnable implements Runnable {

	UpdateBoardRunnable(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void run() {
		// Only shows an ad; the board is not touched here.
		game.adHelper.showInterAd();
	}

	final PikachuGamePlay game;
}
