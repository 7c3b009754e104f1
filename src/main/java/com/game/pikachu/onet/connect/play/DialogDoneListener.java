/*
 * Done-button handler that dismisses the dialog and plays the click. It then calls nextLevel
 * before enableBoard, so the board is switched back on only after the next level is set up.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogDoneListener implements View.OnClickListener {

	DialogDoneListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		GameState.soundPlayer.playButtonSound();
		
		game.nextLevel();
		game.enableBoard();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
