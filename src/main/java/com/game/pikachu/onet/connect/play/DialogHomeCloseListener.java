/*
 * Close handler for the home dialog. It dismisses the dialog, clears homeShown, resumes the
 * countdown and re-enables the board, the same steps DialogHomeListener and ResumeDismissListener
 * run.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogHomeCloseListener implements View.OnClickListener {

	DialogHomeCloseListener(PikachuGamePlay game, Dialog dialog) {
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
