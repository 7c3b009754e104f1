/*
 * New-game handler that dismisses its dialog, starts a level through startLevel and then
 * re-enables the board. The click sound plays only after both game calls have returned.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogNewGameListener implements View.OnClickListener {

	DialogNewGameListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		game.startLevel();

		game.enableBoard();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
