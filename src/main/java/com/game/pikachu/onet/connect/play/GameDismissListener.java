package com.game.pikachu.onet.connect.play;

import android.content.DialogInterface;

/**
 * Dismiss callback that restores play whenever its dialog closes, by any route. It clears
 * pauseShown, resumes the countdown and re-enables the board.
 */
final class GameDismissListener implements DialogInterface.OnDismissListener {

	GameDismissListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		game.pauseShown = false;

		game.resumeCountdown();

		game.enableBoard();
	}

	final PikachuGamePlay game;
}
