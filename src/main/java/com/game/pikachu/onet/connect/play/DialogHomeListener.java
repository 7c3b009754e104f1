/*
 * Home-dialog button handler. It dismisses the dialog, clears homeShown, resumes the countdown and
 * re-enables the board, then plays the click sound after the game state is restored.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogHomeListener implements View.OnClickListener {

	DialogHomeListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		game.homeShown = false;

		game.resumeCountdown();

		game.enableBoard();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
