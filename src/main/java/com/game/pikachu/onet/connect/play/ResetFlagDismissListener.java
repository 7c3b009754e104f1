package com.game.pikachu.onet.connect.play;

import android.content.DialogInterface;

/**
 * ResetFlagDismissListener
 * 
 * Resets the 'scoreShown' flag when its dialog is dismissed.
 */
final class ResetFlagDismissListener implements DialogInterface.OnDismissListener{
	final PikachuGamePlay gamePlay;
	ResetFlagDismissListener(PikachuGamePlay gamePlay){
		this.gamePlay = gamePlay;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		// Cleared on dismiss so that the score dialog can be shown again.
		gamePlay.scoreShown = false;
	}
}
