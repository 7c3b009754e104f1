/*
 * Resume handler that dismisses the dialog, clears pauseShown, resumes the countdown and
 * re-enables the board. GameDismissListener runs the same three steps when a dialog is dismissed.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogResumeListener implements View.OnClickListener {

	DialogResumeListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		game.pauseShown = false;

		game.resumeCountdown();

		game.enableBoard();

		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
