/*
 * Pause handler that disables the board and saves the countdown's secondsLeft into
 * remainingSeconds before cancelling it. It then shows the pause dialog; listeners such as
 * DialogResumeListener later call resumeCountdown.
 */
package com.game.pikachu.onet.connect.play;

import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class PauseClickListener implements View.OnClickListener {

	PauseClickListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onClick(View arg0) {
		game.disableBoard();
		game.remainingSeconds = game.countDown.secondsLeft;
		game.countDown.cancel();

		game.showPauseDialog();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
}
