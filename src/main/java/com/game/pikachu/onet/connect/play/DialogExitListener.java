/*
 * Exit-button handler that dismisses the dialog and clears homeShown before exiting the game, so
 * the home flag is not left set. It plays the click sound last.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogExitListener implements View.OnClickListener {

	DialogExitListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		game.homeShown = false;

		game.exitGame();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
