/*
 * Dismiss callback that, however its dialog closes, clears homeShown, resumes the countdown and
 * re-enables the board. It matches the home dialog's buttons.
 */
package com.game.pikachu.onet.connect.play;

import android.content.DialogInterface;

final class ResumeDismissListener implements DialogInterface.OnDismissListener {

	ResumeDismissListener(PikachuGamePlay game) {
		super();
		this.game = game;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		game.homeShown = false;

		game.resumeCountdown();

		game.enableBoard();
	}

	final PikachuGamePlay game;
}
