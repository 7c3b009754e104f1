/*
 * OK-button handler that dismisses its dialog before anything else. It then clears the pauseShown
 * flag, resumes the countdown, re-enables the board, and only after that plays the button click
 * sound.
 */
package com.game.pikachu.onet.connect.play;

import android.app.Dialog;
import android.view.View;

import com.game.pikachu.onet.connect.core.GameState;

final class DialogOkListener implements View.OnClickListener {

	DialogOkListener(PikachuGamePlay game, Dialog dialog) {
		super();
		this.game = game;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		
		// The same resume sequence as DialogResumeListener.
		game.pauseShown = false;

		game.resumeCountdown();

		game.enableBoard();
		
		GameState.soundPlayer.playButtonSound();
	}

	final PikachuGamePlay game;
	private final Dialog dialog;
}
