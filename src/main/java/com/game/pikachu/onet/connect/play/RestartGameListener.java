/*
 * Restart handler that runs the same disable, save-seconds and cancel steps as PauseClickListener.
 * It then starts a level and re-enables the board at once, with no dialog in between.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class RestartGameListener implements View.OnClickListener {

	RestartGameListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View arg0) {
		game.disableBoard();
		game.remainingSeconds = game.countDown.secondsLeft;
		game.countDown.cancel();
		game.startLevel();
		game.enableBoard();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
}
