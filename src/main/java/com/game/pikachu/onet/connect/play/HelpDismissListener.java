package com.game.pikachu.onet.connect.play;

import android.content.DialogInterface;

/**
 * HelpDismissListener
 * 
 * Triggered when its dialog is dismissed.
 * Resumes gameplay and enables user interaction.
 */


final class HelpDismissListener implements DialogInterface.OnDismissListener{
	final PikachuGamePlay gamePlay;
	HelpDismissListener(PikachuGamePlay gamePlay){
		this.gamePlay = gamePlay;
	}
	/**
	 * This runs on every dismissal, whatever closed the dialog, so any way of closing the help
	 * resumes play.
	 */
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Resume game and unlock user interaction
		gamePlay.resumeCountdown();
		// The countdown resumes before input is unlocked.
		gamePlay.enableBoard();
	}
}
