/*
 * Close-button handler for a game dialog: it dismisses the dialog, exits the game, then plays the
 * click sound. Unlike DialogExitListener, it leaves homeShown untouched.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogCloseListener implements View.OnClickListener {

	DialogCloseListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		game.exitGame();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
