/*
 * Replay-button handler that dismisses its dialog first, so the new level starts with no dialog
 * still showing. It plays the click sound after the board is enabled again.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogReplayListener implements View.OnClickListener {

	DialogReplayListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		// Starts a level and re-enables the board, as DialogNewGameListener does.
		game.startLevel();

		game.enableBoard();
		
		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
